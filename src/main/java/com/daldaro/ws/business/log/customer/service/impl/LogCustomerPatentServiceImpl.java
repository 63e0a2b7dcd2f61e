/*
 * Serves customer patent records from LogCustomerPatentDAO, either as raw beans and pages or
 * wrapped in a BaseResponseObject that MapUtil.transBean2Map flattens into a Map. The getById,
 * getPageList, getList and getCount reads delegate directly and run with any transaction
 * suspended. create, update, getMapList and getMapById inherit the class-level transaction that
 * rolls back on an escaping Exception. The wrapper methods report the outcome through a Boolean
 * status, plus data_list, bo_data or a primary key.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerPatentDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerPatentService;
import com.comm.model.LogCustomerPatent;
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
 * 客户专利
 */
@Service("logCustomerPatentService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerPatentServiceImpl implements LogCustomerPatentService {
	
	/**
	 * The single injected DAO that backs every method of this service.
	 */
	@Autowired
	LogCustomerPatentDAO dao;
	
	/**
	 * NOT_SUPPORTED suspends a caller's transaction for this read, and the same setting is used on
	 * the other direct reads.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogCustomerPatent getById(Long id) {
		return dao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCustomerPatent> getList (Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount (Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
    public Map getMapList(Map paramMap) {
        // Status begins FALSE and turns TRUE only when at least one row comes back.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        List<LogCustomerPatent> logCustomerPatent_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        // An empty or null list yields status FALSE with message "NO DATA" and leaves out
        // data_list. Two patents produce a data_list of two maps, each converted field by field.
        if (!CollectionUtils.isEmpty(logCustomerPatent_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < logCustomerPatent_list.size(); ++i) {
            	LogCustomerPatent logCustomerPatent = logCustomerPatent_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerPatent));
            }
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // The response bean is converted to a Map before returning, so callers never see
        // BaseResponseObject itself.
        return MapUtil.transBean2Map(responseObject);
    }
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    	    // The catch below swallows any DAO exception, so the caller sees only status FALSE and
    	    // no responsePk instead of an error.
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
	     try {
	         this.dao.update(paramMap);
	         responseObject.setResponseStatus(Boolean.TRUE);
	     } catch (Exception e) {
	    	responseObject.setResponseStatus(Boolean.FALSE);
	    	// The stack trace is printed, but the method still returns normally with status FALSE.
	    	e.printStackTrace();
	     }
	    return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// The key "id" is read as a string and parsed. A non-numeric value such as "x1" throws
		// NumberFormatException out of this method, while "7" looks up row 7L.
		String id = StringTool.getMapString(paramMap, "id");
		LogCustomerPatent logCustomerPatent = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        if (logCustomerPatent != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(logCustomerPatent));
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // The data map is set whether or not a record was found, so a miss returns an empty
        // responseData together with "NO DATA".
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
	}
	

}
