/*
 * Implements customer occupation writes and reads over a DAO. After each create or update, it
 * copies the occupation's title, unit and department into the customer's auth record when the
 * occupation is marked default. Every public method runs in a transaction that rolls back on any
 * exception, except the four typed reads, which run outside any transaction. create, update,
 * create2 and update2 catch their own exceptions and call setRollbackOnly, so the DAO write and
 * the auth update are undone together even though no exception reaches the transaction proxy. The
 * v2 methods convert a BaseResponseObject into a Map before returning it.
 */
package com.daldaro.ws.business.customer.occupation.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.occupation.dao.CustomerOccupationDAO;
import com.daldaro.ws.business.customer.occupation.service.CustomerOccupationService;
import com.comm.model.CustomerOccupation;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerOccupationService")
@Transactional(rollbackFor = Exception.class)
public class CustomerOccupationServiceImpl implements CustomerOccupationService {

	/**
	 * Occupation table access, also used by updateAuth to re-read a saved row.
	 */
	@Autowired
	CustomerOccupationDAO dao;
	/**
	 * Used only by updateAuth.
	 */
	@Autowired
	CustomerAuthDAO authDao;

	@Override
	public BaseResponseObject create(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and is set true only after the DAO insert returns. The finally block
		// blanks the response code on both paths.
		responseObject.setResponseStatus(false);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
			// updateAuth reads the new key from "id", so it must be put into the map first. An
			// exception there resets the status and rolls back the insert as well.
			paramMap.put("id", id);
			updateAuth(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
			// The exception is swallowed, so the class-level rollbackFor never fires. Marking the
			// transaction rollback-only here is what undoes a partial write.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("create error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
			// When isDefault is "1", the caller's map must hold a numeric "id", since updateAuth
			// parses it with Long.valueOf.
			updateAuth(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerOccupation getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerOccupation> getList(Map paramMap) {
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
		// Overwrites whatever the caller sent for these two keys, so the DAO is always queried
		// with isValid=1 and orderByLastUpdateTime=1.
		paramMap.put("isValid", "1");
		paramMap.put("orderByLastUpdateTime", "1");
		List<CustomerOccupation> customerOccupation_list = dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		// For an empty result the status is false with "NO DATA" and no response data is set.
		// There is no try block, so a DAO failure propagates to the caller.
		if (!CollectionUtils.isEmpty(customerOccupation_list)) {
			dataList = new ArrayList<Map>();
			for (int i = 0; i < customerOccupation_list.size(); i++) {
				CustomerOccupation customerOccupation = customerOccupation_list.get(i);
				dataList.add(MapUtil.transBean2Map(customerOccupation));
			}
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		} else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			String startTime = StringTool.getMapString(paramMap, "startTime");
			String endTime = StringTool.getMapString(paramMap, "endTime");
			// Blank times are left as sent, and a non-blank one is normalised by getStartTime or
			// getEndTime before the insert.
			if (startTime.length() > 0) {
				paramMap.put("startTime", this.getStartTime(startTime));
			}
			if (endTime.length() > 0) {
				paramMap.put("endTime", this.getEndTime(endTime));
			}
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
			paramMap.put("id", id);
			updateAuth(paramMap);
		} catch (Exception ex) {
			// Unlike create, no message or stack trace is recorded, so the caller sees only status
			// false.
			responseObject.setResponseStatus(false);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			String startTime = StringTool.getMapString(paramMap, "startTime");
			String endTime = StringTool.getMapString(paramMap, "endTime");
			if (startTime.length() > 0) {
				paramMap.put("startTime", this.getStartTime(startTime));
			}
			if (endTime.length() > 0) {
				paramMap.put("endTime", this.getEndTime(endTime));
			}
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
			updateAuth(paramMap);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		// A non-numeric "id" makes Long.valueOf throw NumberFormatException, which is not caught
		// here.
		CustomerOccupation customerOccupation = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if (customerOccupation != null) {
			responseObject.setResponseStatus(true);
			responseData.put("bo_data", MapUtil.transBean2Map(customerOccupation));
		} else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		// Response data is set on both branches, so a miss returns an empty map rather than none.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// Any exception from the DAO only results in status false in the returned map.
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	private String getEndTime(String endTime) {
		String returnString = "";
		// Only a 7-character value, such as one shaped YYYY-MM, gains "-01" to become 10
		// characters. Null or any other length gives an empty string.
		if (null != endTime && endTime.length() == 7) {
			returnString = endTime + "-01";
		}
		return returnString;
	}

	private String getStartTime(String startTime) {
		String returnString = "";
		// Follows the same rule as getEndTime: a 7-character value gets "-01" appended, and
		// anything else becomes empty.
		if (null != startTime && startTime.length() == 7) {
			returnString = startTime + "-01";
		}
		return returnString;
	}

	// When the occupation is the default one, mirror its title, unit and department into the customer's auth record
	private void updateAuth(Map paramMap) {
		String isDefault = StringTool.getMapString(paramMap, "isDefault");
		String id = StringTool.getMapString(paramMap, "id");
		String medicalTitle = StringTool.getMapString(paramMap, "medicalTitle");
		String unit = StringTool.getMapString(paramMap, "unit");
		String department = StringTool.getMapString(paramMap, "department");
		// The comparison is against exactly "1", so values such as "true" or " 1" skip the auth
		// update.
		if (isDefault.compareTo("1") == 0) {
			// The customer id is taken from the stored row rather than the request map. A missing
			// row or a null customerId skips the auth update silently.
			CustomerOccupation customerOccupation = dao.getById(Long.valueOf(id));
			if (customerOccupation != null && customerOccupation.getCustomerId() != null) {
				Map authMap = new HashMap();
				authMap.put("customerId", customerOccupation.getCustomerId());
				authMap.put("medicalTitle", medicalTitle);
				// The occupation's unit is written under the auth record's "company" key.
				authMap.put("company", unit);
				authMap.put("department", department);
				authDao.update(authMap);
			}
		}
	}
}
