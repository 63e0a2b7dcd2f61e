/*
 * Implements customer opus operations over the DAO. Typed reads pass the id or parameter map
 * straight through. The map-style methods wrap their outcome in a BaseResponseObject, set its
 * status and message, and return it converted to a map. Create and update first rewrite non-empty
 * startTime and endTime entries. Write failures are caught locally and reported as a false status.
 */
package com.daldaro.ws.business.customer.opus.service.impl;

import com.daldaro.ws.business.customer.opus.dao.CustomerOpusDAO;
import com.daldaro.ws.business.customer.opus.service.CustomerOpusService;
import com.comm.model.CustomerOpus;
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
 * 客户作品(新版) SERVICE 层实现
 *
 */
@Service("customerOpusService")
@Transactional(rollbackFor = Exception.class)
public class CustomerOpusServiceImpl implements CustomerOpusService {
	
    @Autowired
    CustomerOpusDAO dao;

    /**
     * NOT_SUPPORTED suspends any surrounding transaction, so these typed reads run outside the
     * class-level transactional default.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerOpus getById(Long id) {

        return dao.getById(id);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerOpus> getList(Map paramMap) {

        return dao.getList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }
    @Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,"", "");
		// Puts isValid=1 into the caller's own map, so the DAO query always receives that filter
		// and the caller sees the added key.
		paramMap.put("isValid", "1");
		List<CustomerOpus> customerOpus_list=dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		// When the DAO returns no rows, status stays false, the message becomes NO DATA and no
		// response data is attached.
		if (!CollectionUtils.isEmpty(customerOpus_list)) {
			dataList=new ArrayList<Map>();
			for (int i = 0; i < customerOpus_list.size(); i++) {
				CustomerOpus customerOpus = customerOpus_list.get(i);
				dataList.add(MapUtil.transBean2Map(customerOpus));
			}
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		}else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		// Any exception from the conversions or the DAO is swallowed below and reported only as
		// status false, so callers must check the returned status.
		try {
			MapUtil.changeVisitSiteId(paramMap);
			
			String startTime = StringTool.getMapString(paramMap,"startTime");
			String endTime = StringTool.getMapString(paramMap,"endTime");
			// Only non-empty values are rewritten: a four-character YYYY becomes YYYY-01-01, while
			// any other non-empty length becomes an empty string.
			if (startTime.length()>0) {
				paramMap.put("startTime", getStartTime(startTime));
			}
			if (endTime.length()>0) {
				paramMap.put("endTime", getEndTime(endTime));
			}
			
			Long id =dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);

		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		 BaseResponseObject responseObject = new BaseResponseObject();
			responseObject.setResponseStatus(false);
			try {
				String startTime = StringTool.getMapString(paramMap,"startTime");
				String endTime = StringTool.getMapString(paramMap,"endTime");
				if (startTime.length()>0) {
					paramMap.put("startTime", getStartTime(startTime));
				}
				if (endTime.length()>0) {
					paramMap.put("endTime", getEndTime(endTime));
				}
				dao.update(paramMap);
				responseObject.setResponseStatus(true);

			} catch (Exception ex) {
				responseObject.setResponseStatus(false);
				// Unlike create and delete, update prints the failure's stack trace before
				// returning status false.
				ex.printStackTrace();
			}
			return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,"", "");
		// id must be numeric text; otherwise Long.valueOf throws NumberFormatException, which this
		// method does not catch.
		String id=StringTool.getMapString(paramMap,"id");
		CustomerOpus customerOpus = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if (customerOpus != null) {
			responseObject.setResponseStatus(true);
			responseData.put("bo_data", MapUtil.transBean2Map(customerOpus));
		}else {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		// Response data is attached in both branches, so a miss carries an empty map, unlike
		// getMapList.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}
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
	private String getEndTime(String str){
		String endTime = "";
		// The length()>0 test is implied by length()==4; only exactly four characters produce a
		// value.
		if(str.length()>0&&str.length()==4){
			endTime=str+"-01-01";
		}
		return  endTime;
	}
	/**
	 * Behaves the same as getEndTime: YYYY becomes YYYY-01-01, and anything else becomes an empty
	 * string.
	 */
	private String getStartTime(String str){
		String startTime = "";
		if(str.length()>0&&str.length()==4){
			startTime= str+"-01-01";
		}
		return  startTime;
	}
}
