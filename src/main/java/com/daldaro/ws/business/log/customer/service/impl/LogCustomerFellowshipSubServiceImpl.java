/*
 * Spring service that passes reads and writes of LogCustomerFellowshipSub records to the injected
 * DAO. getById, getPageList, getList and getCount run with NOT_SUPPORTED, outside any transaction;
 * the other methods use the class-level transaction, which rolls back on any Exception. The
 * Map-returning methods fill a BaseResponseObject with a status, message, data or key, then
 * flatten it into a Map with MapUtil.transBean2Map.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerFellowshipSubDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerFellowshipSubService;
import com.comm.model.LogCustomerFellowshipSub;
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
* LogCustomerFellowshipSub服务接口实现
*/
@Service("logCustomerFellowshipSubService")
@Transactional(rollbackFor={Exception.class})
public class LogCustomerFellowshipSubServiceImpl implements LogCustomerFellowshipSubService {

	// Injected data access object that every method delegates to.
	@Autowired
	LogCustomerFellowshipSubDAO dao;

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogCustomerFellowshipSub getById(Long id) {
		return dao.getById(id);
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogCustomerFellowshipSub> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	// Returns the matching rows as maps under "data_list" inside the flattened response.
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		List<LogCustomerFellowshipSub> logCustomerFellowshipSub_list = dao.getList(paramMap);
		List<Map> dataList = null;
		HashMap responseData = new HashMap();
		// A null or empty result gives status false and message "NO DATA", and responseData is
		// left unset.
		if(!CollectionUtils.isEmpty(logCustomerFellowshipSub_list)){
			dataList = new ArrayList<Map>();
			// Each entity becomes one map, in the order the DAO returned them.
			for(int i=0;i<logCustomerFellowshipSub_list.size();i++){
				LogCustomerFellowshipSub logCustomerFellowshipSub = (LogCustomerFellowshipSub)logCustomerFellowshipSub_list.get(i);
			    dataList.add(MapUtil.transBean2Map(logCustomerFellowshipSub));
		    }
		    responseData.put("data_list", dataList);
		    responseObject.setResponseData(responseData);
		    
		    responseObject.setResponseStatus(true);
	    }else{
		    responseObject.setResponseStatus(false);
		    responseObject.setResponseMessage("NO DATA");
	    }
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// The id the DAO returns is stored as the response's primary key.
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			responseObject.setResponseStatus(false);
			// Unlike create, update prints the stack trace before returning status false.
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		String id = StringTool.getMapString(paramMap, "id");
		// If the "id" value is not a decimal long, Long.valueOf throws NumberFormatException,
		// which nothing here catches.
		LogCustomerFellowshipSub logCustomerFellowshipSub = dao.getById(Long.valueOf(id));		
		HashMap responseData = new HashMap();		
		if(null != logCustomerFellowshipSub){
			responseObject.setResponseStatus(true);
			responseData.put("bo_data", MapUtil.transBean2Map(logCustomerFellowshipSub));			
		}else{
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		// Unlike getMapList, responseData is always attached, and it stays empty when no record is
		// found.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}

}
