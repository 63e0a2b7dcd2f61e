/*
 * Implements the customer honor service on top of the DAO. Each public method runs in a
 * transaction that rolls back on any Exception, except the four plain reads, which run with
 * NOT_SUPPORTED. The write methods catch exceptions and signal failure through the response
 * object's status flag instead of throwing. The v2 methods flatten that response object into a Map
 * with MapUtil.transBean2Map. Before saving, create2 and update2 turn year-only startTime and
 * endTime values into date strings.
 */
package com.daldaro.ws.business.customer.honor.service.impl;

import com.daldaro.ws.business.customer.honor.dao.CustomerHonorDAO;
import com.daldaro.ws.business.customer.honor.service.CustomerHonorService;
import com.comm.model.CustomerHonor;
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

@Service("customerHonorService")
@Transactional(rollbackFor=Exception.class)
public class CustomerHonorServiceImpl implements CustomerHonorService {

	@Autowired
	CustomerHonorDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status starts false and is set true only after the DAO call returns, so any
		// exception leaves it false.
		responseObject.setResponseStatus(false);
		try {
			// Only create and create2 run paramMap through changeVisitSiteId before the insert.
			MapUtil.changeVisitSiteId(paramMap);
			// The key that dao.create returns is handed back as responsePk.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		}catch(Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally {
			// The finally block sets the response code to empty on both success and failure.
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
		}catch(Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CustomerHonor getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CustomerHonor> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		// These put calls overwrite any caller value for the same keys and change the caller's
		// map.
		paramMap.put("isValid", "1");
		paramMap.put("orderByLastUpdateTime", "1");
		List<CustomerHonor> CustomerHonor_list = dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		// An empty result gives status false and the message NO DATA, and no response data is
		// attached.
		if (!CollectionUtils.isEmpty(CustomerHonor_list)) {
			dataList = new ArrayList<Map>();
			for (int i = 0; i < CustomerHonor_list.size(); i++) {
				CustomerHonor customerHonor = CustomerHonor_list.get(i);
				// Each entity is turned into a map and collected under data_list.
				dataList.add(MapUtil.transBean2Map(customerHonor));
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
			// A four-character value such as YYYY is stored as YYYY-01-01. Any other non-empty
			// value is replaced by an empty string, and an empty value is left alone.
			if (startTime.length() > 0) {
				paramMap.put("startTime", this.getStartTime(startTime));
			}
			
			if (endTime.length() > 0) {
				paramMap.put("endTime", this.getEndTime(endTime));
			}
			Long id =dao.create(paramMap); 
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
		}catch(Exception ex) {
			// The exception is discarded; unlike create, no message is set, only a false status.
			responseObject.setResponseStatus(false);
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
			// Unlike create2, this path does not call changeVisitSiteId.
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		}catch(Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// A four-digit year becomes the first day of that year; anything else becomes empty.
	private String getEndTime(String time) {
		String endTime = "";
		
		if ((time.length() > 0)&&(time.length() == 4)) {
			endTime = time + "-01-01";
		}
		
		return endTime;
	}
	
	/**
	 * Same rule as getEndTime: a four-character input gains a January-first suffix. The length > 0
	 * test is already implied by length == 4.
	 */
	private String getStartTime(String time) {
		String startTime = "";
		
		if ((time.length() > 0)&&(time.length() == 4)) {
			startTime = time + "-01-01";
		}
		
		return startTime;
	}
	
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		// Long.valueOf throws on a non-numeric id, and nothing here catches it, so the exception
		// reaches the caller.
		CustomerHonor customerHonor = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if (customerHonor != null) {
			responseObject.setResponseStatus(true);
			// A found record goes under bo_data; otherwise the response carries NO DATA.
			responseData.put("bo_data", MapUtil.transBean2Map(customerHonor));
			responseObject.setResponseData(responseData);
		} else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// The whole parameter map goes to the DAO, which chooses what to delete.
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
		}catch(Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
}
