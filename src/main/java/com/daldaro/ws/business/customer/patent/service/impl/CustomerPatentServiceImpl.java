/*
 * Service layer for customer patent records. The plain read methods hand the parameter map or id
 * straight to the DAO outside any transaction. The map-returning and write methods run in a
 * transaction that rolls back on any exception that reaches it. They wrap their outcome in a
 * BaseResponseObject and flatten it to a Map with MapUtil. create and update first turn a
 * month-only patentTime into a full day before calling the DAO.
 */
package com.daldaro.ws.business.customer.patent.service.impl;

import com.daldaro.ws.business.customer.patent.dao.CustomerPatentDAO;
import com.daldaro.ws.business.customer.patent.service.CustomerPatentService;
import com.comm.model.CustomerPatent;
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
 * The class-level transaction covers every method that does not override it, and rollbackFor
 * extends rollback to checked exceptions as well.
 */
@Service("customerPatentService")
@Transactional(rollbackFor = Exception.class)
public class CustomerPatentServiceImpl implements CustomerPatentService{

	@Autowired
	CustomerPatentDAO dao;

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerPatent getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerPatent> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// isValid is written into the caller's own map before the query, so the filter reaches the
		// DAO and the caller also sees the extra key afterwards.
		paramMap.put("isValid", "1");
		List<CustomerPatent> customerPatent_list = dao.getList(paramMap) ;
		List<Map> dataList = null;

		Map responseData =new HashMap();
		// A null or empty list leaves responseData off the response and reports status false with
		// "NO DATA"; otherwise each bean becomes a map under "data_list".
		if (!CollectionUtils.isEmpty(customerPatent_list)) {
			dataList = new ArrayList<Map>();

			for (int i = 0; i < customerPatent_list.size(); i++) {
				CustomerPatent customerPatent = customerPatent_list.get(i);
				dataList.add(MapUtil.transBean2Map(customerPatent));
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

	@SuppressWarnings("rawtypes")
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {

		    MapUtil.changeVisitSiteId(paramMap);
		    // patentTime is only rewritten when it is non-empty: a 7-character month such as one
		    // of form yyyy-MM gains "-01" and becomes 10 characters, while any other length is
		    // replaced by an empty string.
		    String patentTime = StringTool.getMapString(paramMap,"patentTime");
			if(patentTime.length() > 0){
				paramMap.put("patentTime",getStartTime(patentTime));
			}

			// The id returned by the DAO is passed back to the caller as responsePk.
			Long id = dao.create(paramMap) ;
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);

		} catch (Exception ex) {
		    responseObject.setResponseStatus(Boolean.FALSE);
		    return  MapUtil.transBean2Map(responseObject);
		}

		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {

			String patentTime = StringTool.getMapString(paramMap,"patentTime");
			if(patentTime.length() > 0){
				paramMap.put("patentTime",getStartTime(patentTime));
			}

			dao.update(paramMap);

			responseObject.setResponseStatus(Boolean.TRUE);

		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);

			ex.printStackTrace();
		}

		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		// Long.valueOf throws NumberFormatException when id is not a decimal number, and this
		// method has no catch around it.
		CustomerPatent customerPatent = dao.getById(Long.valueOf(id)) ;
		Map responseData = new HashMap();

		if (customerPatent != null) {
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data", MapUtil.transBean2Map(customerPatent));
		} else {

			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// responseData is set on both branches, so a missing record still yields an empty data map
		// rather than none.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {

			// The whole map goes to the DAO, which decides which keys select the rows to delete.
			dao.delete(paramMap);

			responseObject.setResponseStatus(Boolean.TRUE);

		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// turns a "yyyy-MM" month into the first day of that month; anything else becomes ""
	private String getStartTime(String str){
		String startTime = "";
		// Only the length is checked, not the characters, so any 7-character string gets "-01"
		// appended.
		if(str.length() > 0 && str.length() == 7){
			startTime = str+"-01";
		}
		return startTime;
	}
}
