/*
 * Spring service that passes medical-title requests to its DAO. Create and update run in the
 * class-wide transaction that rolls back on any Exception, yet catch their own exceptions and
 * report the result through a BaseResponseObject status and message. Reads use NOT_SUPPORTED
 * propagation, so they run outside any transaction. getMapList turns each entity into a map and
 * returns the wrapped response as a map as well.
 */
package com.daldaro.ws.business.comm.data.medicaltitle.service.impl;

import com.daldaro.ws.business.comm.data.medicaltitle.dao.CommDataMedicalTitleDAO;
import com.daldaro.ws.business.comm.data.medicaltitle.service.CommDataMedicalTitleService;
import com.comm.model.CommDataMedicalTitle;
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

@Service("commDataMedicalTitleService")
@Transactional(rollbackFor = { Exception.class })
public class CommDataMedicalTitleServiceImpl implements CommDataMedicalTitleService {

	@Autowired
	CommDataMedicalTitleDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so every exception path leaves it false; only a completed DAO call
		// sets it true.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long id = dao.create(paramMap);
			// The key returned by the DAO goes back to the caller as responsePk.
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// The finally block sets the response code to an empty string on both success and
			// failure.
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

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataMedicalTitle getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		// The DAO page query runs here once just to print its total, and again on the next line
		// for the page that is returned.
		System.out.println(paramMap + "==========getTotalCount===================" + dao.getPageList(paramMap).getTotal());
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataMedicalTitle> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject=new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			List<Map> respList=new ArrayList<Map>();
			List<CommDataMedicalTitle>  data_list=dao.getList(paramMap);
			// A null or empty result from the DAO leaves respList empty.
			if(!CollectionUtils.isEmpty(data_list)) {
				for(CommDataMedicalTitle bo:data_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			Map responseData=new HashMap();
			// With no rows the data_list key is left out and the message becomes "NO DATA", but
			// status is still set true.
			if(!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			}else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure, responseData stays as the constructor left it.
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
