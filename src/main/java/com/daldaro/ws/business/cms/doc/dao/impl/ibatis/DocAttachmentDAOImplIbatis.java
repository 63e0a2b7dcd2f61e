/*
 * Implements attachment persistence on the generic iBatis DAO, passing the cms_doc_attachment.
 * namespace so each call resolves to a statement in that SQL map; the two un-recommended queries
 * call the Spring template directly. getList and formatMap share getDocAttUrl: getList first turns
 * a numeric useFlag into type and spec filters, runs the query, then rewrites each row's URL for
 * that flag, while formatMap packs one attachment's URL and dimensions into a map.
 */
package com.daldaro.ws.business.cms.doc.dao.impl.ibatis;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.comm.model.CmsDocAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring bean named docAttachmentDAO, so injection by that name receives this
 * class.
 */
@Repository("docAttachmentDAO")
public class DocAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CmsDocAttachment> implements DocAttachmentDAO {

	private static final Logger logger = Logger.getLogger(DocAttachmentDAOImplIbatis.class);

	/**
	 * Namespace prepended to statement ids; for example the un-recommended list resolves to
	 * cms_doc_attachment.queryByUnReCommendList.
	 */
	private static String IBATIS_NS_PREFIX = "cms_doc_attachment.";

	@Override
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsDocAttachment getById(Long id) {
		return this.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsDocAttachment> getList(Map paramMap) {
		// All three values are read before the map is modified, so the else branch below writes
		// back the caller's own type and spec.
		String useFlag =StringTool.getMapString(paramMap, "useFlag");
		String docAttSpec=StringTool.getMapString(paramMap, "docAttSpec");
		String docAttType=StringTool.getMapString(paramMap, "docAttType");
		// A non-empty useFlag must parse as an integer or NumberFormatException is thrown, and it
		// overrides the caller's filters: 1 selects type 3; 2 to 6 select type 1 with spec equal
		// to the flag; 7 selects type 1, spec 4.
		if(useFlag.length()>0){
			switch (Integer.valueOf(useFlag).intValue()) {
			case 1 :
				paramMap.put("docAttType", 3);
				break;
			case 2 :
				paramMap.put("docAttType", 1);
				paramMap.put("docAttSpec", 2);
				break;
				
			case 3            : paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 3); break;
			case 4 : paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 4); break;
			case 5 : paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 5); break;
			case 6 : paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 6); break;
			case 7 : paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 4); break;
			// Leaves whatever type and spec the caller already put in the map; any other number,
			// such as 0 or 8, falls to type 1, spec 2.
			case 9999     : break; //9999原尺寸大小
			default: paramMap.put("docAttType", 1);paramMap.put("docAttSpec", 2); break;
			}} else {
				paramMap.put("docAttType", docAttType);paramMap.put("docAttSpec", docAttSpec);
			}
		// Stays null when the query returns nothing, so callers get null rather than an empty
		// list.
		List<CmsDocAttachment> returnList  = null;
		List<CmsDocAttachment> dataLogoUrl = this.getList(IBATIS_NS_PREFIX, paramMap);
		if(!CollectionUtils.isEmpty(dataLogoUrl)){
			returnList = new ArrayList<CmsDocAttachment>();
			for(CmsDocAttachment cmsDocAttachment : dataLogoUrl){
				// The objects returned by the query are mutated in place with the URL form for
				// useFlag and then collected.
				String docAttUrl = getDocAttUrl(cmsDocAttachment,useFlag);
				cmsDocAttachment.setDocAttUrl(docAttUrl);
				returnList.add(cmsDocAttachment);
			}
			return returnList;
		}
		return returnList;
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<CmsDocAttachment> queryByUnReCommend(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendList").toString(), paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The cast result is unboxed to int, so a null from the count statement throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendCount").toString(), paramMap);
	}
	
	@Override
	public Map formatMap(final CmsDocAttachment cmsDocAttachment , final String useFlag){
		Map returnCmsDocAttachment = new HashMap();
		// Computed before the null check because getDocAttUrl returns the flag's placeholder for a
		// null attachment; such a call yields a map holding only docAttUrl.
		String docAttUrl = getDocAttUrl(cmsDocAttachment,useFlag);;
		if(cmsDocAttachment!=null){
			// Missing dimensions are stored as the string "0" while present ones keep the getter's
			// type, so readers of the map must accept both.
			if(cmsDocAttachment.getDocAttHeight()!=null)
				returnCmsDocAttachment.put("attHeight", cmsDocAttachment.getDocAttHeight());
			else
				returnCmsDocAttachment.put("attHeight", "0");
			if(cmsDocAttachment.getDocAttWidth()!=null)
				returnCmsDocAttachment.put("attWidth", cmsDocAttachment.getDocAttWidth());
			else 
				returnCmsDocAttachment.put("attWidth", "0");
		}
		returnCmsDocAttachment.put("docAttUrl", docAttUrl);
		return returnCmsDocAttachment;
	}
	
	/**
	 * 按尺寸规范组装附件地址.
	 * 已是 http 地址的原样返回, 相对地址补全图片服务器前缀, 9999 原样返回.
	 * 附件或其地址为空时返回对应的默认图片地址 (9999 返回空串).
	 * @param cmsDocAttachment 附件
	 * @param useFlag 尺寸规范
	 * @return 附件地址
	 */
	private String getDocAttUrl(final CmsDocAttachment cmsDocAttachment , final String useFlag){
		String docAttUrl = "";
		String flag =useFlag;
		// A null or blank flag becomes 0 and so takes the default branches; a non-numeric flag
		// throws NumberFormatException.
		if(flag==null ||flag.trim().length()==0)
			flag = "0";
		if(cmsDocAttachment!=null&&cmsDocAttachment.getDocAttUrl()!=null && cmsDocAttachment.getDocAttUrl().trim().length()>0){
				switch (Integer.parseInt(flag)) {
				
				// Flag 1 prefixes a different host and keeps the path whole, without stripping
				// image/img04.
				case 1 : docAttUrl = cmsDocAttachment.getDocAttUrl();if(cmsDocAttachment.getDocAttUrl().indexOf("http")>-1) docAttUrl = cmsDocAttachment.getDocAttUrl();else docAttUrl="http://d.media.example/"+cmsDocAttachment.getDocAttUrl(); ;break;
				case 3 : 
					// The http test matches the substring anywhere in the path, not only as a
					// prefix.
					if(cmsDocAttachment.getDocAttUrl().indexOf("http")>-1){
						docAttUrl = cmsDocAttachment.getDocAttUrl();
					}else{
						// Every image/img04 occurrence is removed before the host is prepended;
						// for example, path /image/img04/a.jpg becomes the host followed by
						// //a.jpg.
						docAttUrl= "http://img04.media.example"+cmsDocAttachment.getDocAttUrl().replace("image/img04","");
					}
					break;
				case 9999     : docAttUrl= cmsDocAttachment.getDocAttUrl(); break; //9999原尺寸大小
				default : 
					if(cmsDocAttachment.getDocAttUrl().indexOf("http")>-1){
						docAttUrl = cmsDocAttachment.getDocAttUrl();
					}else{
						docAttUrl= "http://img04.media.example"+cmsDocAttachment.getDocAttUrl().replace("image/img04","");
					}
					break;
				}
		}else{
			// Flags 6 and 7 get the 110 by 150 placeholder, 9999 keeps the empty string, and every
			// other number, including 0 from a blank flag, gets the 225 by 150 placeholder.
			switch (Integer.valueOf(flag).intValue()) {
			case 1 :
			case 2 :
			case 3 : docAttUrl = "http://img00.media.example/default/loading/225_150.jpg"; break;
			case 6 : docAttUrl = "http://img00.media.example/default/loading/110_150.jpg"; break;
			case 7 : docAttUrl = "http://img00.media.example/default/loading/110_150.jpg"; break;
			case 9999     : break; //9999原尺寸大小
			default: docAttUrl = "http://img00.media.example/default/loading/225_150.jpg"; break; //225_150(默认)
			}
		}
			return docAttUrl;
	}
	

}
