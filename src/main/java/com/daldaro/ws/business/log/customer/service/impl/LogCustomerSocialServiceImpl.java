/*
 * Serves LogCustomerSocial records from LogCustomerSocialDAO in two styles. Getters return the
 * DAO's entity, list, Page or count as is. Map-returning methods record the outcome in a
 * BaseResponseObject (status, message, new key, data) and flatten it with MapUtil.transBean2Map.
 * Writes run in the class-wide transaction, and every read opts out with NOT_SUPPORTED. create and
 * update report failure through the status flag instead of throwing, while the reads let DAO
 * exceptions propagate.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerSocialDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerSocialService;
import com.comm.model.LogCustomerSocial;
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
 * 会员社会任职日志
 */
@Service("logCustomerSocialService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerSocialServiceImpl implements LogCustomerSocialService {
	
	/**
	 * Injected by type, this is the single DAO behind every method in the class.
	 */
	@Autowired
	LogCustomerSocialDAO dao;
	
	/**
	 * NOT_SUPPORTED suspends any surrounding transaction, so this read runs without one even
	 * though the class default is transactional.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogCustomerSocial getById(Long id) {
		return dao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCustomerSocial> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * 列表查询，结果放在 responseData.data_list
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Map getMapList(Map paramMap) {
		// Status starts false, so only the non-empty branch below turns it true.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		List<LogCustomerSocial> logCustomerSocial_list = dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		// For example, three rows give data_list with three maps and status true. No rows give
		// status false and message NO DATA, and in that branch no responseData is attached at all.
		if (!CollectionUtils.isEmpty(logCustomerSocial_list)) {
			dataList = new ArrayList<Map>();
			for (int i = 0; i < logCustomerSocial_list.size(); ++i) {
				LogCustomerSocial logCustomerSocial = logCustomerSocial_list.get(i);
				dataList.add(MapUtil.transBean2Map(logCustomerSocial));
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
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		// Any exception from the DAO is caught here. The caller therefore receives a map with
		// status false rather than an exception, and the transactional proxy sees a normal return.
		try {
			Long id = dao.create(paramMap);
			// The key returned by the DAO's create is echoed to the caller as the response pk.
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			this.dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			// Unlike create, a failure here also prints the stack trace to standard error.
			responseObject.setResponseStatus(Boolean.FALSE);
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 按 id 查询，结果放在 responseData.bo_data
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		// A non-numeric id string makes Long.valueOf throw NumberFormatException, which is not
		// caught here.
		LogCustomerSocial logCustomerSocial = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if (logCustomerSocial != null) {
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data", MapUtil.transBean2Map(logCustomerSocial));
		} else {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// responseData is attached in both branches, so a miss returns an empty data map.
		// getMapList, by contrast, attaches none when nothing is found.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}

}
