/*
 * Stores image records for a refId and returns the results as BaseResponseObject or a Map built
 * from it. create and create2 first delete the refId's earlier records of the matching type. They
 * then insert a new row, either from the request fields as given or from a file written under
 * path_image_temp and measured by AllinImageTool.portraitHandle. create also adds a queue row for
 * the customer and returns a formatted URL, which depends on the CustomerAuth medical title and
 * state. The write methods share the class transaction, and the read methods run outside one.
 */
package com.daldaro.ws.business.comm.data.logo.url.service.impl;

import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.comm.data.logo.url.service.CommDataLogoUrlService;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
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

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Any Exception thrown out of a public method rolls the transaction back. create and create2 catch
 * their own exceptions, so they mark rollback-only themselves.
 */
@Service("commDataLogoUrlService")
@Transactional(rollbackFor = Exception.class)
public class CommDataLogoUrlServiceImpl  implements CommDataLogoUrlService{
	@Autowired
	CommDataLogoUrlDAO dao;
	@Autowired
	CustomerAuthDAO  customerAuthDAO;
	
	@Autowired
	QueueCustomerDAO queueCustomerDao;
	
	/**
	 * Directory for decoded upload files. Each file is named from the current milliseconds and the
	 * extension, so two uploads in the same millisecond with the same extension share a path.
	 */
	@Value("${path.image.temp}")
	private String path_image_temp="";
	
	/**
	 * The request is deleted, validated, written and enqueued in that order, all in one
	 * transaction, so a later failure also undoes the deletions.
	 */
	@Override
	public BaseResponseObject create(Map param) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String uploadType = StringTool.getMapString(param, "uploadType");
			// An empty or missing logoType falls back to the string "10".
			String logoType = !"".equals(StringTool.getMapString(param, "logoType")) ? StringTool.getMapString(param, "logoType"): "10";
			String logoSpec = StringTool.getMapString(param, "logoSpec");
			String visitSiteId=StringTool.getMapString(param, "visitSiteId");
			String refId = StringTool.getMapString(param, "refId");
			//先删除历史证照
			if(refId.length() > 0){
				Map list_param_map = new HashMap();
				list_param_map.put("refId", refId);
				if(visitSiteId.equals("10")) {
					list_param_map.put("logoType", logoType);
					list_param_map.put("logoSpec", logoSpec);
				}else {
					list_param_map.put("logoType", 10);
				}			
				list_param_map.put("firstResult", 0);
				// firstResult 0 with maxResult Long.MAX_VALUE fetches all matches rather than one
				// page.
				list_param_map.put("maxResult", Long.MAX_VALUE);
				List<CommDataLogoUrl> list = getList(list_param_map);
				if(!CollectionUtils.isEmpty(list)){
					for(CommDataLogoUrl CommDataLogoUrl1:list){
						Map delete_map = new HashMap();
						delete_map.put("id", CommDataLogoUrl1.getId());
						// delete catches and prints its own errors, so one failed delete does not
						// stop the loop or trigger rollback.
						delete(delete_map);
					}
					//create
					param.remove("id");				
				}
			}
			
			//处理url中的\符号
			String logoUrl = param.get("logoUrl") != null ? param.get("logoUrl").toString() : "";
			if(StringUtils.isNotEmpty(logoUrl)){
				// Backslashes are turned into forward slashes, for example "img\a.png" becomes
				// "img/a.png".
				logoUrl = logoUrl.replace("\\", "/");
				param.put("logoUrl", logoUrl);
			}
			
			String extName = StringTool.getMapString(param, "extName");
			String fileContent = StringTool.getMapString(param, "fileContent");
			Map imageMap = new HashMap();
			// An empty refId also skipped the deletion above, so this path writes nothing and
			// returns code 9X0003.
			if(StringUtils.isEmpty(refId)){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("参数不完整");
			}else {
				// With uploadType "0" the request fields are stored as sent. imageMap becomes a
				// copy of param, so the URL at the end is built from the request's own "filePath"
				// key.
				if("0".equals(uploadType)){
					imageMap.putAll(param);
				}else{
					String srcPath="";
					Long timestamp=System.currentTimeMillis();
					// Slashes and backslashes are stripped from extName to keep the file inside
					// the temp directory. For example, directory "/tmp/img", time 1000 and extName
					// "p/ng" give "/tmp/img/1000.png".
					srcPath = new StringBuilder(String.valueOf(path_image_temp)).append("/").append(timestamp).append(".").append(extName.replaceAll("[/\\\\]", "")).toString() ;
					System.out.println("===XXXXXXXXXX===srcPath="+srcPath);
					// The file must exist before portraitHandle reads it. The map it returns
					// supplies width, height, filePath, dynaHeight and dynaWidth below.
					ImageUtils.GenerateImage(fileContent, srcPath);
					imageMap = AllinImageTool.portraitHandle(srcPath);
					
					param.put("refId", refId);
					// logoType is stored as the caller's string for site "10" and as the integer
					// 10 otherwise.
					param.put("logoType", visitSiteId.equals("10") ? logoType : 10);
					// logoSize is the character length of the fileContent string.
					param.put("logoSize", fileContent.length());
					param.put("logoWidth", StringTool.getMapString(imageMap, "width"));
					param.put("logoHeight", StringTool.getMapString(imageMap, "height"));
					param.put("logoUrl", StringTool.getMapString(imageMap, "filePath"));
					param.put("dynaHeight", StringTool.getMapString(imageMap, "dynaHeight"));
					param.put("dynaWidth", StringTool.getMapString(imageMap, "dynaWidth"));

					// fileContent is dropped so the raw upload is not passed to dao.create. id is
					// dropped so a new row is inserted.
					param.remove("fileContent");
					param.remove("id");
				}
				String customerId="";
				Map queueMap = null;
				Long id=dao.create(param);
				// refId is known to be non-empty here, so the customer id used for the queue row
				// is never null.
				customerId = param.get("refId").toString();
				queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				// The queue row has queueType "4" and opState "0", with refId as customerId.
				queueMap.put("queueType", "4");
				queueMap.put("opState", "0");
				queueCustomerDao.create(queueMap);
				responseObject.setResponsePk(id);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseMessage("添加成功");
				
				Map responseData=new HashMap();
				String medicalTitle = "";
				Boolean isCustomerAuth = Boolean.FALSE;

				if(customerId!=null&&customerId.length()>0) {
					//获取用户信息
					CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(customerId));
					if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null){
						medicalTitle = customerAuth.getMedicalTitle();
					}
					// A CustomerAuth state of 1 or 2 counts as authenticated. A missing record or
					// any other state leaves the flag false.
					if(customerAuth!=null&&customerAuth.getState()!=null&&(customerAuth.getState().intValue() == 1||customerAuth.getState().intValue() == 2)){
						isCustomerAuth = Boolean.TRUE;
					}
				}
				responseData.put("logoUrl",dao.urlFormat(StringTool.getMapString(imageMap, "filePath"), "5","","",medicalTitle,isCustomerAuth));
				responseObject.setResponseData(responseData);
			}
			
		} catch (Exception ex) {
			// The exception is swallowed, so rollback-only is set to undo the deletes and inserts
			// while the caller still gets a FALSE response.
			responseObject.setResponseStatus(Boolean.FALSE);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		} 
		return responseObject;
	}

	/**
	 * Errors are printed and reported as "update error" without marking rollback-only. The
	 * response code is cleared on both paths.
	 */
	@Override
	public BaseResponseObject update(Map param) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {

			//处理url中的\符号
			String logoUrl = param.get("logoUrl") != null ? param.get("logoUrl").toString() : "";
			if(StringUtils.isNotEmpty(logoUrl)){
				logoUrl = logoUrl.replace("\\", "/");
				param.put("logoUrl", logoUrl);
			}
			
			dao.update(param);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;

	}

	/**
	 * NOT_SUPPORTED suspends any caller transaction for this and the other read methods when they
	 * are called through the Spring proxy.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataLogoUrl getById(Long pk_int) {
		return dao.getById(pk_int);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map param) {
		return dao.getPageList(param);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataLogoUrl> getList(Map param) {
		return dao.getList(param);
	}	

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map param) {
		return dao.getCount(param);
	}

	/**
	 * Same as create's upload branch, with these differences: the type is always 10, logoFormat is
	 * also stored, no queue row or URL is produced, and the response is returned as a Map.
	 */
	@Override
	public Map create2(Map param) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			String refId = StringTool.getMapString(param, "refId");
			//先删除历史证照
			if(refId.length() > 0){
				Map list_param_map = new HashMap();
				list_param_map.put("refId", refId);
				// Here the old-record filter uses the string "10", while create's non-"10" sites
				// pass the integer 10.
				list_param_map.put("logoType", "10");
				list_param_map.put("firstResult", 0);
				list_param_map.put("maxResult", Long.MAX_VALUE);
				List<CommDataLogoUrl> list = getList(list_param_map);
				if(!CollectionUtils.isEmpty(list)){
					for(CommDataLogoUrl CommDataLogoUrl1:list){
						Map delete_map = new HashMap();
						delete_map.put("id", CommDataLogoUrl1.getId());
						delete(delete_map);
					}
					//create
					param.remove("id");				
				}
			}
			
			String extName = StringTool.getMapString(param, "extName");
			String fileContent = StringTool.getMapString(param, "fileContent");
			if(StringUtils.isEmpty(refId)){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("参数不完整");
			}else {
				String srcPath="";
				Long timestamp=System.currentTimeMillis();
				srcPath=new StringBuilder(String.valueOf(path_image_temp)).append("/").append(timestamp).append(".").append(extName.replaceAll("[/\\\\]", "")).toString() ;
				System.out.println("===XXXXXXXXXX===srcPath="+srcPath);
				ImageUtils.GenerateImage(fileContent, srcPath);
				Map imageMap = AllinImageTool.portraitHandle(srcPath);
				//create
				param.put("refId", refId);
				param.put("logoType", 10);
				// logoFormat keeps extName exactly as supplied, unlike the stripped copy used in
				// the file path.
				param.put("logoFormat", extName);
				param.put("logoSize", fileContent.length());
				param.put("logoWidth", StringTool.getMapString(imageMap, "width"));
				param.put("logoHeight", StringTool.getMapString(imageMap, "height"));
				param.put("logoUrl", StringTool.getMapString(imageMap, "filePath"));
				param.put("dynaHeight", StringTool.getMapString(imageMap, "dynaHeight"));
				param.put("dynaWidth", StringTool.getMapString(imageMap, "dynaWidth"));
				param.remove("fileContent");
				param.remove("id");
	
				Long id=dao.create(param);
				responseObject.setResponsePk(id);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseMessage("添加成功");
			}
			
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Exceptions are printed and swallowed without marking rollback-only. responseStatus is left
	 * FALSE on both paths.
	 */
	@Override
	public Map delete(Map param) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			dao.delete(param);
		}catch (Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Returns every record for refId and logoType with isSearch set to 1. Each record is turned
	 * into a map and placed under "data_list".
	 */
	@Override
	public Map getMapList(Map param) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		List<Map> respList = new ArrayList();
		try {
			String refId = StringTool.getMapString(param, "refId");
			String logoType = StringTool.getMapString(param, "logoType");

			// refId and logoType are written back as their getMapString values before the query.
			param.put("refId", refId);

			param.put("logoType", logoType);			
			param.put("firstResult", 0);
			param.put("maxResult", Long.MAX_VALUE);
			param.put("isSearch",1);

			List<CommDataLogoUrl> customer_collection_list = dao.getList(param);
			Map responseData = null;

			if(!CollectionUtils.isEmpty(customer_collection_list)){
				respList = new ArrayList();
				for(int i = 0; i < customer_collection_list.size(); i++){
					CommDataLogoUrl CustomerCollection = customer_collection_list.get(i);
					respList.add(MapUtil.transBean2Map(CustomerCollection));
				}
			}

			// An empty result gives status FALSE with the message "NO DATA" and no responseData.
			if(CollectionUtils.isEmpty(respList)){
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
			}else{
				responseData = new HashMap();
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
