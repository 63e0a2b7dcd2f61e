/*
 * Serves ad content for an ad position: besides the usual DAO-backed create, update and query
 * methods, getMapList turns a positionId and visitSiteId into a response map listing the
 * position's attachments. getFormatData does this in two queries: first it loads the valid
 * position-profile links for the position, then it loads the valid profile attachments whose owner
 * profile is in the collected id list. formatMap shapes each attachment, building the map itself
 * for visit site 5 and otherwise handing the work to the attachment DAO.
 */
package com.daldaro.ws.business.ad.service.impl;

import com.daldaro.ws.business.ad.dao.AdPositionDAO;
import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.daldaro.ws.business.ad.service.AdPositionService;
import com.comm.model.AdPosition;
import com.comm.model.AdPositionProfile;
import com.comm.model.AdProfileAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("adPositionService")
@Transactional(rollbackFor={Exception.class})
public class AdPositionServiceImpl implements AdPositionService{

	@Autowired
	AdPositionDAO dao;
	// Used only by getFormatData to find the profiles linked to a position.
	@Autowired
	AdPositionProfileDAO profileDao;
	// Supplies both the attachment query and, for sites other than 5, the per-attachment
	// formatting.
	@Autowired
	AdProfileAttachmentDAO attDao;
	
	public BaseResponseObject create(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
	    try{
	    	responseObject.setResponsePk(dao.create(paramMap));
	    	responseObject.setResponseStatus(Boolean.TRUE);
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    	responseObject.setResponseMessage("create error");
	    }finally{
	    	responseObject.setResponseCode("");
	    }
	    
	    return responseObject;
	}
	public BaseResponseObject update(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
	    try{
	    	dao.update(paramMap);
	    	responseObject.setResponseStatus(Boolean.TRUE);
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    	responseObject.setResponseMessage("update error");
	    }finally{
	    	responseObject.setResponseCode("");
	    }
	    
	    return responseObject;
	}
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public AdPosition getById(Long id){
		return dao.getById(id);
	}
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap){
		return dao.getPageList(paramMap);
	}
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<AdPosition> getList(Map paramMap){
		return dao.getList(paramMap);
	}
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}
	// Returns the BaseResponseObject converted to a Map. On success its data holds one key,
	// data_list, containing the list built by getFormatData.
	public Map getMapList(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		
		try {
			String positionId = StringTool.getMapString(paramMap,"positionId");
			String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
			
			HashMap responseData = new HashMap();
			
			//获取广告并整理格式
	        List<Map> respList = this.getFormatData(positionId,visitSiteId);
			
	        // getFormatData adds exactly one entry whenever it completes, even with no
	        // attachments. The NO DATA branch is therefore reached only when it failed before that
	        // point.
	        if(respList!=null && !CollectionUtils.isEmpty(respList)){
	        	responseData.put("data_list", respList);
	        	responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(Boolean.TRUE);
	        }else{
			    //不存在广告的处理
	        	responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 获取广告位下的广告附件列表
	 * @param positionId
	 * @param visitSiteId
	 * @return
	 */
	public List<Map> getFormatData(String positionId, String visitSiteId) {
		// Any exception below is printed and swallowed, so callers get the list as it stood at
		// that moment, which is empty unless the final add ran.
		List<Map> respList = new ArrayList<Map>();
		try {
			StringBuffer profileList = new StringBuffer("");
			List<AdProfileAttachment> att_list = null;
			List<AdPositionProfile> profile_list = null;
			
			// Long.valueOf throws NumberFormatException for a null or non-numeric positionId,
			// which ends the method with an empty list.
			dao.getById(Long.valueOf(positionId));
			Map paramMap = new HashMap();
			paramMap.put("ownerPositionId", positionId);
			paramMap.put("isValid", 1);//可以用
			paramMap.put("firstResult", 0); // 返回记录的开始位置.
			// firstResult 0 and maxResult Long.MAX_VALUE ask the DAO for every matching row rather
			// than one page.
			paramMap.put("maxResult", Long.MAX_VALUE); // 返回记录的最大数目.
			profile_list = this.profileDao.getList(paramMap);
			if(profile_list!=null && !CollectionUtils.isEmpty(profile_list)){
				for(int i=0;i<profile_list.size();i++){
					AdPositionProfile adPositionProfile = (AdPositionProfile) profile_list.get(i);
					if(!StringUtils.isEmpty(adPositionProfile.getAdProfileId().toString())){
						profileList.append(adPositionProfile.getAdProfileId());
						// A comma follows each id except the one at the last index, so profiles
						// with ids 3, 7 and 9 give the string "3,7,9".
						if (i < profile_list.size() - 1) {
							profileList.append(",");
						}
					}
				}
			}
			
			// The same paramMap is reused, so the attachment query also carries ownerPositionId.
			// With no profile ids the attachment query is skipped and att_list stays null.
			if(profileList.length() >0){
				paramMap.put("ownerProfileIdList", profileList.toString());
				paramMap.put("isValid", 1);//可以用
				paramMap.put("firstResult", 0); // 返回记录的开始位置.
				paramMap.put("maxResult", Long.MAX_VALUE); // 返回记录的最大数目.
				att_list = this.attDao.getList(paramMap);
			}
			
			List att_list_ok = new ArrayList();
			Map map = new HashMap();
			if(att_list!=null && !CollectionUtils.isEmpty(att_list)){
				for(AdProfileAttachment adProfileAttachment:att_list){
					att_list_ok.add(formatMap(adProfileAttachment,visitSiteId));
				}
			}
			// The attachment list is added even when empty, giving one map shaped as
			// {ad_profile_attachment: [...]}.
			map.put("ad_profile_attachment", att_list_ok);
			
		    respList.add(map);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return respList;
	}
	
	public Map formatMap(AdProfileAttachment adProfileAttachment,String visitSiteId){
		Map returnMap = new HashMap();
		// compareTo returns 0 only for the exact string "5", and visitSiteId must not be null
		// here.
		if(visitSiteId.compareTo("5")==0){
			// For site 5, each of the four fields falls back to an empty string when the
			// attachment or the field is null, so every key is always present.
			if(adProfileAttachment !=null && adProfileAttachment.getAdAttName() != null){
				returnMap.put("adAttName", adProfileAttachment.getAdAttName());
			}else{
				returnMap.put("adAttName", "");
			}
			if(adProfileAttachment !=null && adProfileAttachment.getAdNameUrl() != null){
				returnMap.put("adNameUrl", adProfileAttachment.getAdNameUrl());
			}else{
				returnMap.put("adNameUrl", "");
			}
			
			if(adProfileAttachment !=null && adProfileAttachment.getAdAttUrl() != null){
				// The stored attachment path is appended to a fixed image host base URL, so a path
				// of a/b.jpg becomes that base followed by a/b.jpg.
				returnMap.put("adAttUrl", "http://img.media-host.example/"+adProfileAttachment.getAdAttUrl());
			}else{
				returnMap.put("adAttUrl", "");
			}
			if(adProfileAttachment !=null && adProfileAttachment.getLinkUrl() != null){
				returnMap.put("linkUrl", adProfileAttachment.getLinkUrl());
			}else{
				returnMap.put("linkUrl", "");
			}
		}else{
			returnMap = attDao.formatMap(adProfileAttachment);
		}
		return returnMap;
	}
}
