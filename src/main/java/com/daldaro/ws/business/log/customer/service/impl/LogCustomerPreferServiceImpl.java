/*
 * Serves customer preference records from LogCustomerPreferDAO, either wrapped in a
 * BaseResponseObject flattened to a Map or as raw beans, pages and counts. create, update,
 * getMapList and getMapById run in the class-level transaction that rolls back when an Exception
 * escapes. getPageList, getList and getCount run with transactions suspended and return DAO
 * results unchanged. The wrapper methods keep status FALSE unless the DAO call succeeds or returns
 * data.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerPreferDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerPreferService;
import com.comm.model.LogCustomerPrefer;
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
 * @功能说明: 客户偏好
 */
@Service("logCustomerPreferService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerPreferServiceImpl implements LogCustomerPreferService {

	/**
	 * Spring-injected DAO, the only data source every method here relies on.
	 */
	@Autowired
	LogCustomerPreferDAO dao;
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
    	// Exceptions from the DAO stop here, so a failed insert returns status FALSE without a
    	// responsePk and the caller gets no exception.
    	try {
    	    Long id = dao.create(paramMap);
    	    responseObject.setResponsePk(id);
    	    responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
    	return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map update (Map paramMap) {
		 BaseResponseObject responseObject = new BaseResponseObject();
	     responseObject.setResponseStatus(Boolean.FALSE);
	     // A failed update is reported only through status FALSE. This version catches the
	     // exception silently, without printing it.
	     try {
	         this.dao.update(paramMap);
	         responseObject.setResponseStatus(Boolean.TRUE);
	     } catch (Exception e) {
	    	responseObject.setResponseStatus(Boolean.FALSE);
	     }
	     return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		List<LogCustomerPrefer> logCustomerPrefer_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        // A null or empty list gives status FALSE and "NO DATA". Four preferences give a data_list
        // of four bean maps.
        if (!CollectionUtils.isEmpty(logCustomerPrefer_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < logCustomerPrefer_list.size(); ++i) {
            	LogCustomerPrefer logCustomerPrefer = logCustomerPrefer_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerPrefer));
            }
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// The id is parsed from its string form. Text that is not a decimal long, such as "abc",
		// throws NumberFormatException uncaught, while "15" fetches 15L.
		String id = StringTool.getMapString(paramMap, "id");
		LogCustomerPrefer logCustomerPrefer = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        if (logCustomerPrefer != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(logCustomerPrefer));
            // Unlike the list method's miss case, responseData is attached only inside this found
            // branch, so a miss returns no bo_data map at all.
            responseObject.setResponseData(responseData);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * NOT_SUPPORTED suspends any surrounding transaction for this read, and the two reads below
	 * use the same setting.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCustomerPrefer> getList (Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount (Map paramMap) {
		return dao.getCount(paramMap);
	}

}
