/*
 * Reads and writes case attachment rows through the generic iBatis base class, passing every
 * statement the "case_attachment." namespace, and turns each stored relative image path into a
 * full, size-specific image URL. getList may force the attachment type filter and then rewrites
 * each row's URL through urlFormat. formatMap flattens one attachment into a map with a default
 * for each missing field. urlFormat picks a size suffix from a numeric use flag; when the flag is
 * empty or "0" it derives one from site and scene through sceneFormat.
 */
package com.daldaro.ws.business.illness.dao.impl.ibatis;

import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.comm.model.CaseAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository("caseAttachmentDAO")
public class CaseAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CaseAttachment> 
implements CaseAttachmentDAO {
	
	private static final Logger logger = Logger.getLogger(CaseAttachmentDAOImplIbatis.class);	
	
	/**
	 * Every generic call and statement id is resolved inside this namespace, so mapping statements
	 * must live under it.
	 */
	private static String IBATIS_NS_PREFIX = "case_attachment.";
	
	@Override
	public Long create(Map paramMap) {
		// The generic create returns an untyped key; this cast requires the insert statement to
		// produce a Long.
		return (Long) create(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public CaseAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CaseAttachment> getList(Map paramMap) {
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		String scene = StringTool.getMapString(paramMap, "scene");
		List<CaseAttachment> dataLogoUrl = null;
		// A non-empty attUseFlag overwrites any caseAttType the caller put in the map, and the
		// caller's map itself is changed.
		if(!StringUtils.isEmpty(attUseFlag)){
			paramMap.put("caseAttType", 9);  // 专家医案图片id为9
		}
		dataLogoUrl = getList(IBATIS_NS_PREFIX,paramMap);
		//专家照片、医案图片格式化
		if(!CollectionUtils.isEmpty(dataLogoUrl)){
			for(CaseAttachment caseAttachment : dataLogoUrl){
				// URLs are rewritten only when a flag is given and scene is not "2"; site and
				// scene go in empty, so urlFormat uses the flag as given. Example: flag "3" and
				// "a/b.jpg" give "a/b_c_t_150_150.jpg" behind the image host.
				if(!StringUtils.isEmpty(attUseFlag) && !scene.equalsIgnoreCase("2")){
					caseAttachment.setCaseAttUrl(this.urlFormat(caseAttachment.getCaseAttUrl(), attUseFlag, "", ""));
				}
			}
		}
		return dataLogoUrl;
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public Map formatMap(CaseAttachment caseAttachment,String attUseFlag) {
		Map returnMap = new HashMap();
		// A null attachment or a null id yields an empty map rather than a map of defaults.
		if(caseAttachment!=null && caseAttachment.getId() != null){
			String attUrl = "";
			if(caseAttachment.getId()!=null){
				returnMap.put("id", caseAttachment.getId());
			}
			if(caseAttachment.getCaseAttFormat()!=null){
				returnMap.put("caseAttFormat", caseAttachment.getCaseAttFormat());
			}else{
				returnMap.put("caseAttFormat", 0);
			}
			if(caseAttachment.getCaseCategoryId()!=null){
				returnMap.put("caseCategoryId", caseAttachment.getCaseCategoryId());
			}else{
				returnMap.put("caseCategoryId", 0);
			}
			if(caseAttachment.getCaseAttName()!=null){
				returnMap.put("caseAttName", caseAttachment.getCaseAttName());
			}else{
				returnMap.put("caseAttName", "");
			}
			if(caseAttachment.getCaseId()!=null){
				returnMap.put("caseId", caseAttachment.getCaseId());
			}else{
				returnMap.put("caseId", "");
			}
			
			// Without a flag, attUrl stays "" and is stored as the empty string.
			if(!StringUtils.isEmpty(attUseFlag)){
				attUrl = urlFormat(caseAttachment.getCaseAttUrl(), attUseFlag, "", "");
			}
			
			if(caseAttachment.getCaseAttHeight() != null){
				returnMap.put("attHeight", caseAttachment.getCaseAttHeight());
			}else{
				// Missing dimensions default to the string "0", while format and category default
				// to the integer 0.
				returnMap.put("attHeight", "0");
			}
			if(caseAttachment.getCaseAttWidth() != null){
				returnMap.put("attWidth", caseAttachment.getCaseAttWidth());
			}else{
				returnMap.put("attWidth", "0");
			}
			// Flag "6" selects the "_c_d_sp" variant, so its dyna sizes overwrite the width and
			// height put just above; this block must stay after them.
			if(("6".equals(attUseFlag))){
				if(caseAttachment.getDynaHeight() != null){
					returnMap.put("attHeight", caseAttachment.getDynaHeight());
				}else{
					returnMap.put("attHeight", "0");
				}
				if(caseAttachment.getDynaWidth() != null){
					returnMap.put("attWidth", caseAttachment.getDynaWidth());
				}else{
					returnMap.put("attWidth", "0");
				}
			}
			if(caseAttachment.getUploadTime()!=null){
				returnMap.put("uploadTime", caseAttachment.getUploadTime());
			}else{
				returnMap.put("uploadTime", "");
			}
			returnMap.put("attUrl", attUrl);
		}
		return returnMap;
	}
	
	
	@Override
	public String urlFormat(String url,String attUseFlag,String siteId,String scene){
		
		String checkUrl = url; //判断url地址中是否存在http字符
		// An empty or null url returns the default placeholder image at once.
		if(StringUtils.isEmpty(checkUrl)){
			return "http://img00.cdn.example/default/loading/225_150.jpg";
		}else{
			// Any url containing "http" anywhere is returned unchanged, with no size suffix.
			if(checkUrl.indexOf("http")>-1){
				return url;
			}
			
		}
		String headerUrl = "http://img05.cdn.example/";
		String attUrl = "";
		// The split is at the last dot, so "a/b.c.jpg" gives path "a/b.c" and suffix ".jpg".
		String path = url.substring(0, url.lastIndexOf("."));
		String file_suffix = url.substring(url.lastIndexOf("."), url.length());
		
		if(StringUtils.isEmpty(siteId)){
			siteId = "1";
		}
		if(StringUtils.isEmpty(scene)){
			scene = "1";
		}
		if(StringUtils.isEmpty(attUseFlag)){
			attUseFlag = "0";
		}
		// Flag "0" means derive it from site and scene. Example: site "1", scene "4" gives "9", so
		// the "_c_t_300_200" suffix is used.
		if(attUseFlag.compareTo("0")==0){
			attUseFlag = sceneFormat(siteId,scene);
		}
		
		// A non-numeric flag makes Integer.valueOf throw NumberFormatException. Flags outside 1 to
		// 12, including a derived "0", keep the url as stored.
		switch (Integer.valueOf(attUseFlag)) {
		case 1:
			attUrl = url;
			break;
		case 2:
			attUrl = path+"_c"+file_suffix;
			break;
		case 3:
			attUrl = path+"_c_t_150_150"+file_suffix;
			break;
		case 4:
			attUrl = path+"_c_t_225_150"+file_suffix;
			break;
		case 5:
			attUrl = path+"_c_t_300_200"+file_suffix;
			break;
		case 6:
			attUrl = path+"_c_d_sp"+file_suffix;
			break;
		case 7:
			attUrl = path+"_c_t_200_200"+file_suffix;
			break;
		case 8:
			attUrl = path+"_c_t_225_150"+file_suffix;
			break;
		case 9:
			attUrl = path+"_c_t_300_200"+file_suffix;
			break;
		case 10:
			attUrl = path+"_c_t_600_400"+file_suffix;
			break;
		case 11:
			attUrl = path+"_c_t_75_75"+file_suffix;
			break;
		case 12:
			attUrl = path+"_c_t_900_600"+file_suffix;
			break;
		default:
			attUrl = url;
			break;
		}
		// The image host is added only when the result still lacks "http", which is every case
		// that gets this far.
		if(attUrl.indexOf("http")<0){
			attUrl = headerUrl+attUrl;
		}
		if(StringUtils.isEmpty(attUrl)){
			attUrl = "http://img00.cdn.example/default/loading/225_150.jpg";
		}
		return attUrl;
	}
	
	/**
	 * 场景格式化
	 * 
	 * **/
	public String sceneFormat(String siteId,String scene){
		// Only sites 1, 2 and 5 map scenes to flags; they differ only for scene 4, where site 1
		// gives "9" and the others give "10". Any other site or scene gives "0", which urlFormat
		// treats as no resizing. A non-numeric siteId or scene throws NumberFormatException.
		String useFlag = "0";
		switch (Integer.valueOf(siteId)) {
		case 1:
			switch (Integer.valueOf(scene)) {
			case 1:// 首页
				useFlag = "11";
				break;
			case 2:// 搜索
				useFlag = "7";
				break;
			case 3:// 播放详情
				useFlag = "8";
				break;
			case 4:// 本体频
				useFlag = "9";
				break;
			default:
				useFlag = "0";
				break;
			}
			break;
		case 2:
			switch (Integer.valueOf(scene)) {
			case 1:// 首页
				useFlag = "11";
				break;
			case 2:// 搜索
				useFlag = "7";
				break;
			case 3:// 播放详情
				useFlag = "8";
				break;
			case 4:// 本体频
				useFlag = "10";
				break;
			default:
				useFlag = "0";
				break;
			}
			break;
		case 3:
			useFlag = "0";
			break;
		case 4:
			useFlag = "0";
			break;
		case 5:
			switch (Integer.valueOf(scene)) {
			case 1:// 首页
				useFlag = "11";
				break;
			case 2:// 搜索
				useFlag = "7";
				break;
			case 3:// 播放详情
				useFlag = "8";
				break;
			case 4:// 本体频
				useFlag = "10";
				break;
			default:
				useFlag = "0";
				break;
			}
			break;
		case 6:
			useFlag = "0";
			break;
		case 7:
			useFlag = "0";
			break;
		default:
			useFlag = "0";
			break;
		}
		return useFlag;
	}
	
	/**
	 * 根据用途获取图片地址
	 * */
	private String getAttUrl(CaseAttachment caseAttachment, String useFlag){
		String videoAttUrl = "";
		if(useFlag==null || useFlag.trim().length()==0){
			useFlag = "0";
		}
		if(caseAttachment==null || caseAttachment.getCaseAttUrl()==null || caseAttachment.getCaseAttUrl().trim().length()<=0){
			if(useFlag!=null && useFlag.trim().length()>0){
				switch (Integer.valueOf(useFlag)) {
				case 1:
				case 2:
				case 3:
					videoAttUrl = "http://img00.cdn.example/default/loading/225_150.jpg";
					break;
				default:
					videoAttUrl = "http://img00.cdn.example/default/loading/225_150.jpg";
					break;
				}
			}
			
		}else{
			if(caseAttachment.getCaseAttUrl().indexOf("http")>-1){
				videoAttUrl = caseAttachment.getCaseAttUrl();
			}else{
				videoAttUrl = "http://www.site.example"+caseAttachment.getCaseAttUrl();
					if(caseAttachment.getCaseAttUrl().indexOf("http")>-1){
						videoAttUrl = caseAttachment.getCaseAttUrl();
					}else{
						videoAttUrl = "http://img04.cdn.example"+caseAttachment.getCaseAttUrl().replace("image/img04", "");
					}
				
			}
		}
			
		
		return videoAttUrl;
	}
	
	
	
	
}
