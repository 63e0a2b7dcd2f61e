/*
 * Wraps the school data-access object in a Spring service whose create and update run in the
 * class-level transaction, which is set to roll back on any Exception, and report their outcome
 * through a BaseResponseObject. The read methods suspend any transaction and pass the caller's
 * parameter map to the DAO. getList first forces paging to cover every row. getMapList converts
 * each result bean to a map and returns the whole response object, itself converted to a map, for
 * callers that want plain maps.
 */
package com.daldaro.ws.business.comm.data.school.service.impl;

import com.daldaro.ws.business.comm.data.school.dao.CommDataSchoolDAO;
import com.daldaro.ws.business.comm.data.school.service.CommDataSchoolService;
import com.comm.model.CommDataSchool;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commDataSchoolService")
@Transactional(rollbackFor=Exception.class)
public class CommDataSchoolServiceImpl implements CommDataSchoolService {

	@Autowired
	CommDataSchoolDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so that a failure in dao.create leaves it false; only reaching the
		// next line inside the try flips it to true.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// The finally block sets an empty response code on both the success and the failure
			// path.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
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
	 * NOT_SUPPORTED suspends any caller transaction, so the lookup runs without one.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CommDataSchool getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataSchool> getList(Map paramMap) {
		// The caller's map is changed in place and any paging keys it held are overwritten, so the
		// DAO is asked for rows from 0 up to Integer.MAX_VALUE, that is every match.
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Integer.MAX_VALUE);
		return dao.getList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	public HashMap<String, Object> queryByUnReCommend(Map paramMap){
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("total",dao.queryByUnReCommendCount(paramMap));
        result.put("rows",dao.queryByUnReCommend(paramMap));
        return result;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Map getMapList(Map paramMap) {
		// Starts as a failure with empty code and message, so an exception leaves status false.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			List<Map> respList = new ArrayList<Map>();
			List<CommDataSchool> data_list = dao.getList(paramMap);
			if(!CollectionUtils.isEmpty(data_list)) {
				for (CommDataSchool bo : data_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			HashMap responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			} else {
				// With no rows the "data_list" key is absent and the message is NO DATA, yet the
				// status below is still set to true.
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		// The response is converted to a map on every path, including after an exception.
		return MapUtil.transBean2Map(responseObject);
	}
	
}
