/*
 * Spring service that stores and reads case attachments through CaseAttachmentDAO. It answers
 * either with a BaseResponseObject (create, update) or with that object turned into a map by
 * MapUtil.transBean2Map (create2, update2, delete and the two map lookups). An image upload in
 * create2 checks the extension, computes the next sort id and writes fileContent to a temporary
 * file under path_image_temp. AllinImageTool then produces the final image before a row of type 9
 * is inserted. update2 also asks CaseBaseinfoService to regenerate the owning case's page, and
 * writes run in a class-level transaction that rolls back on any escaping Exception.
 */
package com.daldaro.ws.business.illness.service.impl;

import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.service.CaseAttachmentService;
import com.daldaro.ws.business.illness.service.CaseBaseinfoService;
import com.comm.model.CaseAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.fastdfs.AllinImageTool;
import com.comm.util.image.ImageUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("caseAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class CaseAttachmentServiceImpl implements CaseAttachmentService {
    @Autowired
    CaseAttachmentDAO dao;
    @Autowired
    CaseBaseinfoService caseBaseinfoService;

	/**
	 * Directory for temporary upload files; the "" initializer is replaced by the injected
	 * path.image.temp property when Spring creates the bean.
	 */
	@Value("${path.image.temp}") private String path_image_temp = "";
	
    public BaseResponseObject create(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		// Rewrites the visitSiteId entry in paramMap before the insert; create2 does the same
    		// just before its own insert.
    		MapUtil.changeVisitSiteId(paramMap);
			Long id=dao.create(paramMap);
    		responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
        	// Any failure is printed and leaves the status false instead of propagating.
        	ex.printStackTrace();
        }
    	return responseObject;
    }


	// next sort id after the highest among the case's valid attachments; 1 if there are none
	private int getMaxHeader(String caseId){
		Map list_map=new HashMap();
		list_map.put("caseId", caseId);
		list_map.put("isValid", 1);
		list_map.put("firstResult",0);
		// Long.MAX_VALUE as maxResult fetches every valid attachment of the case rather than one
		// page.
		list_map.put("maxResult", Long.MAX_VALUE);
		List<CaseAttachment> attList=dao.getList(list_map);
		// Tracks one past the largest sort id seen, so list order does not matter: ids 1, 3, 2
		// take sortId from 0 to 2, then 4, and 4 stays, returning 4.
		int sortId=0;
		if(!CollectionUtils.isEmpty(attList)&&attList.size()>0){
			for(CaseAttachment caseAttachment:attList){
				if(sortId<=caseAttachment.getSortId()){
					sortId=caseAttachment.getSortId()+1;
				}
			}
		}else{
			// With no valid attachments, 0 becomes 1; a non-empty list whose sort ids are all
			// negative never updates sortId, so 0 is returned.
			sortId++;
		}
		
		System.out.println("sortId="+sortId);
		return sortId;
	}
	
    public BaseResponseObject update(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		dao.update(paramMap);
    		responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
        	ex.printStackTrace();
        }
    	return responseObject;
    }
    
    /**
     * NOT_SUPPORTED suspends any running transaction, so these four reads run without one.
     */
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CaseAttachment getById(Long id)  {
    	return dao.getById(id);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
    	return dao.getPageList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CaseAttachment> getList(Map paramMap)  {
		return dao.getList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
    }

	public Map getMapById(Map paramMap) {
		System.out.println("Service=====paramMap="+paramMap);
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try{
			// Limits the query to the first row, so data_list holds at most one map; unlike
			// getMapList, no isValid filter is added here.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId");
			// Sites 1 and 5 only see type 9, the type create2 stores for uploaded images.
			if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("1")) {
				paramMap.put("caseAttType", "9");
			}
			Map responseData=new HashMap();
			List<CaseAttachment>video_list=dao.getList(paramMap);
			String useFlag=StringTool.getMapString(paramMap, "useFlag");
			String attUseFlag=StringTool.getMapString(paramMap, "attUseFlag");
			List<Map> respList =getFormatData(video_list, useFlag,attUseFlag);
			// getFormatData returns null for an empty result, which isEmpty treats as empty,
			// giving status false with NO DATA.
			if(!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list",respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			}else{
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		}catch(Exception ex){
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// Only valid rows, ordered by ascending sortId; these entries are written into the
		// caller's own map.
		paramMap.put("isValid", "1");
		paramMap.put("orderBySortIdAsc", "1");
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		String attUseFlag=StringTool.getMapString(paramMap, "attUseFlag");
		Map responseData=new HashMap();
		String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId");
		if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("1")) {
			paramMap.put("caseAttType", "9");
		}
		// There is no catch in this method, so a DAO exception reaches the caller instead of a
		// false status.
		List<CaseAttachment>video_list=dao.getList(paramMap);
		List<Map> respList = getFormatData(video_list,useFlag,attUseFlag);
		if(!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list",respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		}else{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}


	/*
		新增图片
	 */
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			StringTool.getMapString(paramMap, "visitSiteId");
			String caseId=StringTool.getMapString(paramMap, "caseId");
			String extName = StringTool.getMapString(paramMap, "extName");
			String fileContent=StringTool.getMapString(paramMap, "fileContent");
			// A rejected extension returns status false before any file is written or row
			// inserted.
			if(!isPlainExtension(extName)){
				return MapUtil.transBean2Map(responseObject);
			}
			StringTool.getMapString(paramMap, "sortId");
			// Any sortId sent by the client is replaced by getMaxHeader, so a new image is placed
			// after the case's existing valid attachments.
			paramMap.put("sortId",getMaxHeader(caseId));
			String srcPath= "";
			Long timestamp = System.currentTimeMillis();     
			// The temp name is the current time in milliseconds plus the extension: timestamp 1234
			// and extName png give path_image_temp/1234.png.
			srcPath= path_image_temp+"/"+timestamp+"." + extName;
			System.out.println("===XXXXXXXXXX===srcPath="+srcPath);
			//生成临时图片
			ImageUtils.GenerateImage(fileContent,srcPath);
			//生成最终图片
			Map imageMap=AllinImageTool.caseHandle(srcPath);
			System.out.println("===========imageMap="+imageMap);
			paramMap.put("caseAttType", 9);
			paramMap.put("caseAttFormat", extName);
			// The size recorded is the character length of the fileContent string as sent.
			paramMap.put("caseAttSize", fileContent.length());
			// Only a non-empty filePath from caseHandle counts as success; otherwise nothing is
			// inserted and the status stays false.
			if(imageMap!=null && imageMap.containsKey("filePath") && StringTool.getMapString(imageMap,"filePath").length() > 0){
				paramMap.put("caseAttWidth", StringTool.getMapString(imageMap,"width"));
				paramMap.put("caseAttHeight", StringTool.getMapString(imageMap,"height"));
				paramMap.put("caseAttUrl", StringTool.getMapString(imageMap,"filePath"));
				// fileContent and any client id are dropped so neither reaches the insert.
				paramMap.remove("fileContent");
				paramMap.remove("id");
				paramMap.put("dynaHeight", StringTool.getMapString(imageMap,"dynaHeight"));
				paramMap.put("dynaWidth", StringTool.getMapString(imageMap,"dynaWidth"));
				MapUtil.changeVisitSiteId(paramMap);
				Long id=dao.create(paramMap);
				responseObject.setResponsePk(id);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		}catch(Exception ex){
			// Exceptions from file generation, image handling or the insert are printed and
			// reported as status false.
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// the extension becomes part of a file name inside path_image_temp, so it may not contain a path separator
	private static boolean isPlainExtension(String extName){
		// An empty extName passes too, so the temp name then ends in a dot.
		return extName.indexOf('/')<0 && extName.indexOf('\\')<0 && extName.indexOf('\0')<0;
	}

	public Map update2(Map paramMap) {
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// The update runs first; the row is then reloaded by id only to learn its caseId for
			// generatePage.
			dao.update(paramMap);
			String id = StringTool.getMapString(paramMap, "id");
			String attUseFlag=StringTool.getMapString(paramMap, "attUseFlag");
			String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId")!=""?StringTool.getMapString(paramMap, "visitSiteId"):"99";
			// A missing or non-numeric id makes Long.valueOf throw after dao.update has run; the
			// catch turns that into status false without printing.
			CaseAttachment caseAttachment = this.getById(Long.valueOf(id));
			caseBaseinfoService.generatePage(caseAttachment.getCaseId(), visitSiteId, attUseFlag);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	public Map delete(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			String id = StringTool.getMapString(paramMap, "id");
			String idListString = StringTool.getMapString(paramMap, "attIdList");
			String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId")!=""?StringTool.getMapString(paramMap, "visitSiteId"):"99";
			StringTool.getMapString(paramMap, "attUseFlag");
			Map deleMap=new HashMap();
			// attIdList takes priority over id: a list such as "4,,7" deletes 4 and 7, skipping
			// the empty segment, and id is then ignored.
			if(idListString.length()>0){
				String[] idList = idListString.split(",");
				if(idList!=null && idList.length>0){
					for(String ids:idList){
						if(ids.length()>0){
							// Each delete gets a fresh map carrying only id, so no other request
							// entries reach the DAO.
							deleMap=new HashMap();
							deleMap.put("id", ids);
							dao.delete(deleMap);
						}
					}
				}
			}else{
				if(id.length()>0){
					deleMap=new HashMap();
					deleMap.put("id", id);
					dao.delete(deleMap);
				}
			}
			// Status is true even when neither id nor attIdList was given and nothing was deleted.
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	public List<Map> getFormatData(List<CaseAttachment>caseAttachment_list,String useFlag,String attUseFlag){
		List<Map> respList =null;
		// Returns null rather than an empty list when there are no rows; both map lookups handle
		// that through CollectionUtils.isEmpty.
		if(!CollectionUtils.isEmpty(caseAttachment_list)){
			respList =new ArrayList<Map>();
			for(int i=0;i<caseAttachment_list.size();i++){
				CaseAttachment caseAttachment=caseAttachment_list.get(i);
				// Each row is converted by dao.formatMap, which receives attUseFlag.
				respList.add(dao.formatMap(caseAttachment,attUseFlag));
			}
		}
		return  respList;
	}

}
