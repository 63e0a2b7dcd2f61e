/*
 * Manages customer identify-code records: create, update and the read methods pass a Map or id
 * straight to CustomerIdentifyCodeDAO, while generateCode adds a batch of new unique codes.
 * generateCode reads the latest row to derive a batch id through getbatchId. It then inserts a
 * freshly generated set when the table is empty, or else loads every stored code and draws single
 * codes until the requested number of unseen ones are stored.
 */
package com.daldaro.ws.business.customer.identify.service.impl;

import com.daldaro.ws.business.customer.identify.dao.CustomerIdentifyCodeDAO;
import com.daldaro.ws.business.customer.identify.service.CustomerIdentifyCodeService;
import com.daldaro.ws.util.RandomTools;
import com.comm.model.CustomerIdentifyCode;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerIdentifyCodeService")
@Transactional(rollbackFor = Exception.class)
public class CustomerIdentifyCodeServiceImpl implements
		CustomerIdentifyCodeService  {
	
	@Autowired
	CustomerIdentifyCodeDAO dao;
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and becomes true only after the DAO call returns.
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==会员各业务验证码==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			// The exception is printed and not rethrown, so the caller gets a status-false map
			// instead of an error.
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject	responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==会员各业务验证码==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * NOT_SUPPORTED runs this read without a transaction, suspending any caller's transaction
	 * meanwhile.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerIdentifyCode getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerIdentifyCode> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getGroupPageList(Map paramMap) {
		return dao.getGroupPageList(paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map generateCode(Map paramMap) {
		 
			 BaseResponseObject response = new BaseResponseObject();
			 response.setResponseStatus(false); 
			 // Parsed before the try block, so a non-numeric generateNum throws out of the method
			 // rather than returning a false status.
			 int generateNum =Integer.parseInt(StringTool.getMapString(paramMap, "generateNum"));
			 String LoginName = StringTool.getMapString(paramMap, "LoginName");
			 List<CustomerIdentifyCode> codeList;
			 Set<String>           set = new HashSet<String>();
		 
		 try {
			 Map   commMap = new HashMap();
			 commMap.put("firstResult", 0);
			 commMap.put("maxResult", 1);
			 commMap.put("MaxId", "MaxId");
			 // Only the first row of this one-row query is used, to derive the next batch id.
			 codeList = dao.getList(commMap);
			 String  batchId = getbatchId(codeList);
			
			 // With no rows yet, the whole set from RandomTools.getGenerateCode is inserted under
			 // one batch id.
			 if(CollectionUtils.isEmpty(codeList)){ 
				 set = RandomTools.getGenerateCode(generateNum); 
				 for (Iterator<String> it = set.iterator(); it.hasNext();) {
					 String code=  it.next();
					 commMap.clear();
					 commMap.put("identifyCode", code);
					 commMap.put("batchId", batchId);
					 commMap.put("identifyType", 1);
					 commMap.put("createUsr", LoginName);
					 dao.create(commMap);
				} 
			 }else{ 
				 commMap.clear(); 
				 commMap.put("firstResult", 0);
				 // Long.MAX_VALUE as maxResult loads every stored code, so new codes are checked
				 // against all of them.
				 commMap.put("maxResult", Long.MAX_VALUE);
				 codeList = dao.getList(commMap); 
				 for(CustomerIdentifyCode obj:codeList){ 
					 set.add(obj.getIdentifyCode());
				 }  
				 for(int i=0;i<generateNum;){
					String code = RandomTools.generateCode();
					// HashSet.add returns false for a code already stored or drawn in this call,
					// so i counts only inserted codes and duplicates are redrawn.
					if(set.add(code)){ 
						  i++;
						  commMap.clear();
						  commMap.put("identifyCode", code);
						  commMap.put("batchId", batchId);
						  commMap.put("identifyType", 1);
						  commMap.put("createUsr", LoginName);
						  dao.create(commMap); 
					}
				} 
			 } 
			 response.setResponseStatus(true); 
		} catch (Exception e) {
			e.printStackTrace();
			// Marks the transaction for rollback so codes already inserted in this call are
			// undone, while a false-status map is still returned.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		 
		return  MapUtil.transBean2Map(response);
	}
	

	
	/**
	 * 获取 批次号 
	 * @param codeList
	 * @return
	 */
	public String getbatchId(List<CustomerIdentifyCode> codeList){
		 String  batchId = "";
		 if(!CollectionUtils.isEmpty(codeList)){
			 // The string form of the latest getBatchId()+1 keeps only its last six characters
			 // behind the current-time prefix; a value ending in 000042 gives suffix 000042, and a
			 // string shorter than six characters makes substring throw.
			 batchId = String.valueOf(codeList.get(0).getBatchId()+1);
			 batchId = RandomTools.getCurrentTime()+batchId.substring(batchId.length()-6);
		 }else{
			 // An empty table starts the suffix at 000001.
			 batchId = RandomTools.getCurrentTime()+"000001";
		 }
		 
		 return batchId;
	}
 
}
