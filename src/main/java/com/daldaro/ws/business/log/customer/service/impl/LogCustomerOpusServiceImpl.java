/*
 * Serves customer opus records from LogCustomerOpusDAO, either as raw beans and pages or wrapped
 * in a BaseResponseObject that MapUtil.transBean2Map flattens into a Map. The plain reads pass
 * straight through to the DAO with transactions suspended. The other methods inherit the
 * class-level transaction, which rolls back when any Exception escapes. Each map-returning method
 * starts with status FALSE, calls the DAO, and sets status TRUE with data or a primary key only on
 * success.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerOpusDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerOpusService;
import com.comm.model.LogCustomerOpus;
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
 * 
 * @功能说明: 客户作品
 */
@Service("logCustomerOpusService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerOpusServiceImpl implements LogCustomerOpusService {

	/**
	 * Spring injects this one DAO, and every method delegates its data access to it.
	 */
	@Autowired
	LogCustomerOpusDAO dao;
	
	/**
	 * NOT_SUPPORTED runs this read outside any transaction and suspends one the caller may already
	 * hold. The other plain reads below do the same.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogCustomerOpus getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCustomerOpus> getList (Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount (Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
    public Map getMapList(Map paramMap) {
        // Status starts as FALSE so that only a non-empty result can switch it to TRUE.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        List<LogCustomerOpus> logCustomerOpus_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        // A null or empty list takes the else branch, giving status FALSE, message "NO DATA" and
        // no data_list. With three rows, data_list holds three maps, one per bean, in DAO order.
        if (!CollectionUtils.isEmpty(logCustomerOpus_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < logCustomerOpus_list.size(); ++i) {
                LogCustomerOpus logCustomerOpus = logCustomerOpus_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerOpus));
            }
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // The whole response bean becomes a Map, so callers get plain key/value data rather than
        // the wrapper type.
        return MapUtil.transBean2Map(responseObject);
    }
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    	    // Any exception from the DAO is caught below and does not reach the caller. Failure
    	    // shows only as status FALSE with no primary key set.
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
	    	// Unlike create, a failed update also prints the stack trace before returning status
	    	// FALSE.
	    	e.printStackTrace();
	     }
	    return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // The id arrives as a string. A value that is not a decimal long, such as "abc", makes
        // Long.valueOf throw NumberFormatException, which is not caught here. "42" becomes 42L.
        String id = StringTool.getMapString(paramMap, "id");
        LogCustomerOpus logCustomerOpus = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        if (logCustomerOpus != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(logCustomerOpus));
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // responseData is attached in both branches, so a miss still carries an empty map next to
        // "NO DATA".
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
	}
	

}
