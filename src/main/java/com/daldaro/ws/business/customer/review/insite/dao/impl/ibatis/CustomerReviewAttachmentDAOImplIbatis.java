/*
 * Reads and writes review attachment records through the base iBatis DAO and turns their stored
 * image paths into absolute, resized URLs. getList can force an attachment type and resize each
 * returned URL with urlFormat. formatMap builds a response map of URL and dimensions, taking the
 * URL from urlFormat when a size flag is given and from getAttUrl otherwise. urlFormat inserts a
 * size suffix before the file extension, and asks sceneFormat to choose that suffix from a site
 * and scene when the flag is "0" or empty.
 */
package com.daldaro.ws.business.customer.review.insite.dao.impl.ibatis;

import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.comm.model.CustomerReviewAttachment;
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

/*
 * 站内评论附件DAO层
 * 
 */

@Repository("customerReviewAttachmentDAO")
public class CustomerReviewAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CustomerReviewAttachment> implements CustomerReviewAttachmentDAO{
		
	private static final Logger logger = Logger.getLogger( CustomerReviewAttachmentDAOImplIbatis.class );
	
	/**
	 * Prepended to the statement id by every data-access method here, so the SQL map must define
	 * its statements under this namespace.
	 */
	private static String IBATIS_NS_PREFIX = "customer_review_attachment.";
	
	
	@Override
	public Long create(Map o) {
		return create(IBATIS_NS_PREFIX, o);
	}

	@Override
	public void update(Map o) {
		update(IBATIS_NS_PREFIX, o);
	}

	@Override
	public CustomerReviewAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map o) {
		return getPageList(IBATIS_NS_PREFIX, o);
	}

	@Override
	public List<CustomerReviewAttachment> getList(Map o) {
	
		
		// A non-empty attUseFlag both narrows the query and triggers URL resizing below.
		String attUseFlag=StringTool.getMapString(o, "attUseFlag");
		String scene=StringTool.getMapString(o, "scene");
		// Writes reviewAttType 9 into the caller's map, so the caller sees the added key after the
		// call.
		if(!StringUtils.isEmpty(attUseFlag)){
			//指定附件类型查询
			o.put("reviewAttType", 9);
		}
		
		List<CustomerReviewAttachment>  dataLogoUrl =getList(IBATIS_NS_PREFIX, o);
		if(!CollectionUtils.isEmpty(dataLogoUrl)){
			for (CustomerReviewAttachment customerReviewAttachment:dataLogoUrl) {
				//获得图片规定得大小
				if(!StringUtils.isEmpty(attUseFlag)&&scene.compareTo("2")!=0){
					// siteId and scene are passed empty, so if attUseFlag is "0" urlFormat falls
					// back to sceneFormat("1","1"), which gives "11" and the _c_t_75_75 suffix.
					customerReviewAttachment.setReviewAttUrl(urlFormat(customerReviewAttachment.getReviewAttUrl(),attUseFlag, "", ""));
				}
			}
			return dataLogoUrl;
		}
		return dataLogoUrl;
	}
 

	@Override
	public int getCount(Map o) {
		// Wraps the base count result in an Integer, which is then unboxed to the int return.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, o));
	}

	@Override
	public Map formatMap(CustomerReviewAttachment customerReviewAttachment, String useFlag, String attUseFlag) {
		Map returnMap = new HashMap();

		if(customerReviewAttachment!=null&&customerReviewAttachment.getId()!=null){
			
		    String attUrl="";
			
			// A size flag goes through urlFormat's suffix rules; without one, getAttUrl only makes
			// the path absolute or substitutes a loading image.
			if(!StringUtils.isEmpty(attUseFlag)){
				attUrl=urlFormat(customerReviewAttachment.getReviewAttUrl(),attUseFlag, "", "");
			}else{
				attUrl=getAttUrl(customerReviewAttachment,useFlag);
			}
			
			returnMap.put("attUrl",attUrl );
			
			if(customerReviewAttachment!=null){
				if(customerReviewAttachment.getReviewAttHeight() !=null){
					returnMap.put("reviewAttHeight", customerReviewAttachment.getReviewAttHeight());
				}else{
					returnMap.put("reviewAttHeight", "0");
				}
				
				if(customerReviewAttachment.getReviewAttWidth() !=null){
					returnMap.put("reviewAttWidth", customerReviewAttachment.getReviewAttWidth());
				}else{
					returnMap.put("reviewAttWidth", "0");
				}
				
				// Flag "6" selects the detail image (_c_d_sp), so the displayed size is replaced
				// by the dyna size; the stored size is still reported under originalAttHeight and
				// originalAttWidth.
				if("6".equals(attUseFlag)){
					if(customerReviewAttachment.getDynaHeight() !=null){
						returnMap.put("reviewAttHeight", customerReviewAttachment.getDynaHeight());
					}else{
						returnMap.put("reviewAttHeight", "0");
					}
					
					if(customerReviewAttachment.getDynaWidth() !=null){
						returnMap.put("reviewAttWidth", customerReviewAttachment.getDynaWidth());
					}else{
						returnMap.put("reviewAttWidth", "0");
					}
				}
				
				if(customerReviewAttachment.getDynaHeight() !=null){
					returnMap.put("dynaHeight", customerReviewAttachment.getDynaHeight());
				}else{
					returnMap.put("dynaHeight", "0");
				}
				
				if(customerReviewAttachment.getDynaWidth() !=null){
					returnMap.put("dynaWidth", customerReviewAttachment.getDynaWidth());
				}else{
					returnMap.put("dynaWidth", "0");
				}
				
				if(customerReviewAttachment.getReviewAttHeight() !=null){
					returnMap.put("originalAttHeight", customerReviewAttachment.getReviewAttHeight());
				}else{
					returnMap.put("originalAttHeight", "0");
				}
				
				if(customerReviewAttachment.getReviewAttWidth() !=null){
					returnMap.put("originalAttWidth", customerReviewAttachment.getReviewAttWidth());
				}else{
					returnMap.put("originalAttWidth", "0");
				}
				
			  }
			}
		return returnMap;
	}
	
	private String getAttUrl(CustomerReviewAttachment customerReviewAttachment,String useFlag) {
		String videoAttUrl="";
		String headler="http://img05.medportal.example" ;
		if(useFlag==null||useFlag.trim().length()==0){
			useFlag="0";
		}
		
		if(customerReviewAttachment!=null&&customerReviewAttachment.getReviewAttUrl()!=null&&customerReviewAttachment.getReviewAttUrl().trim().length()>0){
			if(customerReviewAttachment.getReviewAttUrl().indexOf("http")>-1){
				videoAttUrl=customerReviewAttachment.getReviewAttUrl();
			}else{
				
				videoAttUrl="http://www.medportal.example"+customerReviewAttachment.getReviewAttUrl();
				if(customerReviewAttachment.getReviewAttUrl().startsWith("/")){
					headler="http://www.medportal.example";
				}else{
					headler="http://www.medportal.example/";
				}
				// The value set here and at the line above is replaced by the assignment in the
				// else branch below, which is what the method returns.
				videoAttUrl=headler+customerReviewAttachment.getReviewAttUrl();
				if(customerReviewAttachment.getReviewAttUrl().indexOf("http")>-1){
					videoAttUrl=customerReviewAttachment.getReviewAttUrl();
				}else{
					if(customerReviewAttachment.getReviewAttUrl().startsWith("/")){
						headler="http://img05.medportal.example";
					}else{
						headler="http://img05.medportal.example/";
					}
					videoAttUrl=headler+customerReviewAttachment.getReviewAttUrl().replace("image/img04", "");
				}
			}
		}else{
			// useFlag is never empty here because of the default above; every case returns the
			// same loading image, but a non-numeric flag makes Integer.valueOf throw
			// NumberFormatException.
			if(useFlag!=null&&useFlag.trim().length()>0){
				switch (Integer.valueOf(useFlag)) {
				case 1:
					//原图
					videoAttUrl="http://img00.medportal.example/default/loading/225_150.jpg";
					break;
				case 2:
					//首页/接诊室/医生圈/探索发现(列表) 包含作者图片
					videoAttUrl="http://img00.medportal.example/default/loading/225_150.jpg";
					break;
				case 3:
					//作者图片
					videoAttUrl="http://img00.medportal.example/default/loading/225_150.jpg";
					break;
				default:
					//默认图片
					videoAttUrl="http://img00.medportal.example/default/loading/225_150.jpg";
					break;
				
				}
			}
		}
		return videoAttUrl;
	}

	
	/**
	 * 网址格式化
	 * siteId:站点id
	 * 1PC;2WAP;3APP;4CMS
	 * @method urlFormat
	 * @param url 统一格式化
	 * @param useFlag (传某一个值，也可以是0)
	 * @param siteId siteId为空的时候默认1
	 * @param scene scene为空的时候默认1
	 * @return
	 */
	@Override
	public String urlFormat(String url,String useFlag,String siteId,String scene) {
				
		// An empty or null URL, or one containing "http" anywhere, is returned unchanged; only
		// relative paths are resized and prefixed.
		String checkUrl=url;
		if(StringUtils.isEmpty(checkUrl)){
			return url;
		}
		
		if(checkUrl.indexOf("http")>-1){
			return url;
		}
		
		String headerUrl="http://img05.medportal.example/";
		String attUrl="";
		// Splits at the last dot, so "pic/a.b/c.jpg" gives path "pic/a.b/c" and suffix ".jpg"; a
		// URL with no dot makes substring(0, -1) throw StringIndexOutOfBoundsException.
		String path =  url.substring(0, url.lastIndexOf("."));  
		String file_suffix= url.substring(url.lastIndexOf("."), url.length());

		
		//取值容错
		if(StringUtils.isEmpty(siteId)){
			siteId="1";
		}
		if(StringUtils.isEmpty(scene)){
			scene="1";
		}
		if(StringUtils.isEmpty(useFlag)){
			useFlag="0";
		}
		
		// Only flag "0" (including the empty-flag default) is resolved from site and scene; any
		// other flag is used directly.
		if(useFlag.compareTo("0")==0){
			useFlag=sceneFormat(siteId, scene);
		}
		
			switch (Integer.valueOf(useFlag)) {
			case 1:
				//原图
				attUrl=url;
				break;
			case 2:
				//首页/接诊室/医生圈/(列表) 包含作者图片
				attUrl=path+"_c"+file_suffix;
				break;
			
			case 3:
				//作者图片
				attUrl=path+"_c_t_150_150"+file_suffix;
				break;
			case 4:
				//列表无作者图片
				attUrl=path+"_c_t_225_150"+file_suffix;
				break;
			case 5:
				//banner普通广告 / 热门文章
				attUrl=path+"_c_t_300_200"+file_suffix;
				break;
			case 6:
				//详情
				attUrl=path+"_c_d_sp"+file_suffix;
				break;
			case 7:
				//指定尺寸(200_200)
				attUrl=path+"_c_t_200_200"+file_suffix;
				break;	
			case 8:
				//指定尺寸(225_150)
				attUrl=path+"_c_t_225_150"+file_suffix;
				break;
			case 9:
				//指定尺寸(300_200)
				attUrl=path+"_c_t_300_200"+file_suffix;
				break;
			case 10:
				//指定尺寸(600_400)
				attUrl=path+"_c_t_600_400"+file_suffix;
				break;	
			case 11:
				//指定尺寸(75_75)
				attUrl=path+"_c_t_75_75"+file_suffix;
				break;
			case 12:
				//指定尺寸(900_600)
				attUrl=path+"_c_t_900_600"+file_suffix;
				break;	
			default:
				//默认原图
				attUrl=url;
				break;
			
			}
			// Prepends the img05 host to a result that holds no "http".
			if(attUrl.indexOf("http")<0){
				attUrl=headerUrl+attUrl;
			}
		return attUrl;
	}
	/**
	 * 图片场景转化
	 * @method sceneFormat
	 * @param @param siteId
	 * @param @param scene
	 * @param @return
	 * @return String
	 */
	public String sceneFormat(String siteId,String scene){
		// Sites 1, 2 and 5 map scenes 1 to 4 to flags 11, 7, 8 and a banner flag. The banner flag
		// is 9 (300_200) for site 1 and 10 (600_400) for sites 2 and 5; for example siteId "2" and
		// scene "4" give "10". Other sites and unlisted scenes return "0", which urlFormat's
		// switch treats as the original image. Non-numeric input throws NumberFormatException.
		String useFlag="0";
		
		switch (Integer.valueOf(siteId)) {
		case 1://PC
			switch (Integer.valueOf(scene)) {
			case 1://原图
				useFlag="11";
				break;
			case 2://首页
				useFlag="7";	
				break;
			case 3://列表
				useFlag="8";	
				break;
			case 4://banner
				useFlag="9";	
				break;
			
			}
			break;
		case 2://WAP
			switch (Integer.valueOf(scene)) {
			case 1://原图
				useFlag="11";
				break;
			case 2://首页
				useFlag="7";	
				break;
			case 3://列表
				useFlag="8";	
				break;
			case 4://banner
				useFlag="10";	
				break;
			}
			break;
		case 3://APP
			useFlag="0";
			break;
			
		case 4://CMS
			useFlag="0";
			break;
		case 5://官网
			switch (Integer.valueOf(scene)) {
			case 1://原图
				useFlag="11";
				break;
			case 2://首页
				useFlag="7";	
				break;
			case 3://列表	
				useFlag="8";	
				break;
			case 4://banner
				useFlag="10";	
				break;
			}
			break;
			
		case 6://互联网医院(数据库单独处理)
			useFlag="0";	
			break;
		case 7://学习中心(数据库单独处理)
			useFlag="0";	
			break;
		default:
			useFlag="0";	
			break;
		}
		return useFlag;
		
	}
	
	
	@Override
	public void deleteById(Map paramMap) {
		// Runs the namespace's generic delete statement with the caller's parameter map.
		delete(IBATIS_NS_PREFIX, paramMap);
	}
}
