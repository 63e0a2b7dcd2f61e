/*
 * Spring service that wraps LogCooperationResourceDAO, with every call passing its parameter map
 * straight through to the DAO. The class-level transaction covers create and update, while the
 * four read methods opt out of it. Writes never throw to the caller; any exception is printed and
 * turned into a response whose status stays false.
 */
package com.daldaro.ws.business.log.cooperation.service.impl;

import com.daldaro.ws.business.log.cooperation.dao.LogCooperationResourceDAO;
import com.daldaro.ws.business.log.cooperation.service.LogCooperationResourceService;
import com.comm.model.LogCooperationResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCooperationResourceService")
@Transactional(rollbackFor = Exception.class)
public class LogCooperationResourceServiceImpl implements
		LogCooperationResourceService {

	/**
	 * Injected by Spring; all six methods delegate to this DAO.
	 */
	@Autowired
	LogCooperationResourceDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so that any exception from the DAO leaves it false; only a DAO call
		// that returns normally reaches the line that sets it true.
		responseObject.setResponseStatus(false);
		try {

			// The key returned by dao.create is stored as the response primary key before the
			// status flips to true.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs on success and on failure alike, so the code and message are
			// set the same way either way; responseStatus is the only field that tells the two
			// outcomes apart.
			responseObject.setResponseCode("");
			responseObject
					.setResponseMessage("create error");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Same pattern as create: false until dao.update returns without throwing, with no primary
		// key set.
		responseObject.setResponseStatus(false);
		try {

			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			responseObject.setResponseCode("");
			responseObject
					.setResponseMessage("update error");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any transaction the caller holds, so this read and the ones below run
	 * outside a transaction.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogCooperationResource getById(Long id) {
		return dao.getById(id);
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCooperationResource> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
