/*
 * Wraps CommActivityPropertyDAO as a Spring service where writes run in a transaction marked to
 * roll back on any Exception and reads run outside one. The create and update methods start a
 * BaseResponseObject as failed. They set it to success only once the DAO call returns, then
 * flatten it to a Map through MapUtil.
 */
package com.daldaro.ws.business.comm.activity.service.impl;

import com.daldaro.ws.business.comm.activity.dao.CommActivityPropertyDAO;
import com.daldaro.ws.business.comm.activity.service.CommActivityPropertyService;
import com.comm.model.CommActivityProperty;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commActivityPropertyService")
@Transactional(rollbackFor = Exception.class)
public class CommActivityPropertyServiceImpl implements
		CommActivityPropertyService {

	@Autowired
	CommActivityPropertyDAO dao;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so any path that does not reach the end of the try block reports
		// failure.
		responseObject.setResponseStatus(false);
		try {
			// The key the DAO returns for the new row becomes responsePk in the result map.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("新增==活动信息==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			// The exception is only printed; the method still returns normally, with
			// responseStatus false and no key or message set.
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==活动信息==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * NOT_SUPPORTED suspends any caller transaction for the duration of this read; the same holds
	 * for the other reads below.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommActivityProperty getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommActivityProperty> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
