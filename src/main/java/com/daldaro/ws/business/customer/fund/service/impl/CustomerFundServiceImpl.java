/*
 * Implements customer fund logic on top of CustomerFundDAO. Each write and map lookup is wrapped
 * in a BaseResponseObject, which MapUtil.transBean2Map turns into a map before it is returned. The
 * class runs in a transaction that rolls back on any Exception, while the typed reads are marked
 * NOT_SUPPORTED and run outside one. Create and update first normalize approvalTime through
 * getEndTime. Map reads return either a data_list of bean maps or a single bo_data map.
 */
package com.daldaro.ws.business.customer.fund.service.impl;

import com.daldaro.ws.business.customer.fund.dao.CustomerFundDAO;
import com.daldaro.ws.business.customer.fund.service.CustomerFundService;
import com.comm.model.CustomerFund;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会员状况Service接口实现，实现会员状况Service接口方法，主要负责会员状况业务逻辑封装
 */
@Service("customerFundService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFundServiceImpl implements CustomerFundService{

	@Autowired
	CustomerFundDAO dao;

	/**
	 * getMapList and getMapById lack this NOT_SUPPORTED marking, so they run inside the
	 * class-level transaction.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerFund getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerFund> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	
	@Override
	public Map getMapList(Map paramMap) {
		// The status starts false with empty message fields and becomes true only when at least
		// one row is found.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		// This overwrites any isValid the caller sent, and it changes the caller's map in place.
		paramMap.put("isValid", "1");
		List<CustomerFund> customerFund_list = dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		if (!CollectionUtils.isEmpty(customerFund_list)) {
			dataList = new ArrayList<Map>();
			for(int i=0;i<customerFund_list.size();i++){
				CustomerFund customerFund = customerFund_list.get(i);
				dataList.add(MapUtil.transBean2Map(customerFund));
			}
			responseData.put("data_list",dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String approvalTime = StringTool.getMapString(paramMap, "approvalTime");
			// Only a four-character approvalTime survives, rewritten to YYYY-01-01. Any other
			// non-empty value, such as a full date, is stored as an empty string.
			if(approvalTime.length()>0){
				paramMap.put("approvalTime", getEndTime(approvalTime));
			}
			// This runs on the same map after the approvalTime rewrite and before the insert reads
			// it.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			// Any failure in the rewrite or the insert leaves status false and sets no responsePk.
			responseObject.setResponseStatus(Boolean.FALSE);
		} 
		return MapUtil.transBean2Map(responseObject);
	}
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String approvalTime = StringTool.getMapString(paramMap, "approvalTime");
			if(approvalTime.length()>0){
				paramMap.put("approvalTime", getEndTime(approvalTime));
			}
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			responseObject.setResponseStatus(Boolean.FALSE);
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		String id = StringTool.getMapString(paramMap, "id");
		// Long.valueOf throws NumberFormatException for a non-numeric id, and nothing here catches
		// it.
		CustomerFund customerFund = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if(customerFund!=null){
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data", MapUtil.transBean2Map(customerFund));
    	}else{
    		responseObject.setResponseStatus(Boolean.FALSE);
    		responseObject.setResponseMessage("NO DATA");
    	}
    	// responseData is always set. It holds bo_data when the record exists, and otherwise it is
    	// an empty map alongside status false and NO DATA.
    	responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The whole paramMap is the delete criteria. Status becomes true whenever the call
			// returns without throwing.
			dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	// A four-digit year becomes the first day of that year; anything else becomes empty
	private String getEndTime(String str){
		String endTime = "";
		if(str.length()>0){
			if(str.length()==4){
				endTime=str+"-01-01";
			}
		}
		return endTime;
	}
}
