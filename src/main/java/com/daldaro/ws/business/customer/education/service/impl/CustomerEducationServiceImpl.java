/*
 * Implements the customer education service by passing parameter maps to CustomerEducationDAO and
 * wrapping each outcome in a BaseResponseObject. Writes run in a Spring transaction that rolls
 * back on any Exception, while reads are marked NOT_SUPPORTED and run outside one. The create and
 * update methods catch exceptions and report them only through a false status. The Map-returning
 * variants convert the response with MapUtil.transBean2Map. Before that, create2 and update2
 * rewrite startTime and endTime month values into first-of-month strings.
 */
package com.daldaro.ws.business.customer.education.service.impl;

import com.daldaro.ws.business.customer.education.dao.CustomerEducationDAO;
import com.daldaro.ws.business.customer.education.service.CustomerEducationService;
import com.comm.model.CustomerEducation;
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

@Service("customerEducationService")
@Transactional(rollbackFor = {Exception.class})
public class CustomerEducationServiceImpl implements CustomerEducationService {
	// Injected by Spring; each public method delegates persistence to it.
	@Autowired
	CustomerEducationDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so any exception leaves it false; only a completed dao.create sets
		// it true.
		responseObject.setResponseStatus(false);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on success and failure alike, so the code is always an empty string.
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
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerEducation getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerEducation> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}


	// Sets isValid and orderByLastUpdateTime to "1" in the caller's own map before querying. Each
	// returned bean is converted to a map and listed under data_list.
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		paramMap.put("isValid", "1");
		paramMap.put("orderByLastUpdateTime", "1");
		List<CustomerEducation> CustomerEducation_list = dao.getList(paramMap);

		List<Map> dataList = null;
		Map responseData = new HashMap();

		// An empty result gives status false with message NO DATA and no response data.
		if (!CollectionUtils.isEmpty(CustomerEducation_list)) {
			dataList = new ArrayList<Map>();
			for (int i = 0; i < CustomerEducation_list.size(); i++) {
				CustomerEducation customerOccupation = CustomerEducation_list.get(i);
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

	// Unlike create, errors are swallowed with no message or stack trace; the caller sees only
	// status false.
	@Override
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			String startTime = StringTool.getMapString(paramMap, "startTime")
										,endTime = StringTool.getMapString(paramMap, "endTime");
			// Empty values stay as they are. A non-empty value is replaced: a 7-character month
			// gains -01, and any other length becomes an empty string.
			if ( startTime.length() > 0 ) {
				paramMap.put("startTime", getStartTime(startTime));
			}
			if ( endTime.length() > 0 ) {
				paramMap.put("endTime", getEndTime(endTime));
			}

			// Applied after the time rewrite and just before the insert, as in create.
			MapUtil.changeVisitSiteId(paramMap);

			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}


	// Rewrites startTime and endTime the same way as create2, but does not call
	// MapUtil.changeVisitSiteId before dao.update.
	@Override
	public Map update2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			String startTime = StringTool.getMapString(paramMap, "startTime")
										,endTime = StringTool.getMapString(paramMap, "endTime");
			if ( startTime.length() > 0 ) {
				paramMap.put("startTime", getStartTime(startTime));
			}
			if ( endTime.length() > 0 ) {
				paramMap.put("endTime", getEndTime(endTime));
			}
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		// Long.valueOf throws NumberFormatException for a non-numeric id, and nothing here catches
		// it.
		CustomerEducation customerEducation = dao.getById(Long.valueOf(id));
		Map res_map = new HashMap();
		if ( customerEducation != null ) {
			responseObject.setResponseStatus(true);
			// The record's fields are nested under bo_data inside the response data.
			res_map.put("bo_data", MapUtil.transBean2Map(customerEducation));
			responseObject.setResponseData(res_map);

		} else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// The whole parameter map goes to dao.delete; success means only that no exception was thrown.
	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// A "yyyy-MM" value becomes the first day of that month; anything else becomes empty
	private String getEndTime(String endTime) {
		String returnString = "";
		if ( endTime != null && endTime.length() == 7 ) {
			returnString = endTime + "-01";
		}
		return returnString;
	}

	// Same rule as getEndTime: only a length of exactly 7 gets -01 appended. A null value, or one
	// already carrying a day, yields an empty string.
	private String getStartTime(String startTime) {
		String returnString = "";
		if ( startTime != null && startTime.length() == 7 ) {
			returnString = startTime + "-01";
		}
		return returnString;
	}
}
