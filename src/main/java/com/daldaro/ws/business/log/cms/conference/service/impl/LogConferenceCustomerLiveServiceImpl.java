/*
 * Service layer for customer live-viewing log records. Create and update wrap a DAO call in a
 * BaseResponseObject that reports success or failure instead of throwing. The four read methods
 * pass straight through to the same DAO and return its result unchanged. Writes run under the
 * class-wide transaction declared with rollbackFor Exception, while each read opts out of
 * transactions.
 */
package com.daldaro.ws.business.log.cms.conference.service.impl;

import com.daldaro.ws.business.log.cms.conference.dao.LogConferenceCustomerLiveDAO;
import com.daldaro.ws.business.log.cms.conference.service.LogConferenceCustomerLiveService;
import com.comm.model.LogConferenceCustomerLive;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户观看直播日志 ServiceImpl
 */
@Service("logConferenceCustomerLiveService")
@Transactional(rollbackFor = { Exception.class })
public class LogConferenceCustomerLiveServiceImpl implements LogConferenceCustomerLiveService {

	// Injected by Spring and used by all six methods, so the class only works when created as a
	// Spring bean.
	@Autowired
	LogConferenceCustomerLiveDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		// Starts as failure so that an exception from the DAO leaves the status false; it becomes
		// true only after dao.create returns.
		baseResponseObject.setResponseStatus(false);
		try {
			// Whatever key the DAO returns for the new row becomes the response primary key.
			baseResponseObject.setResponsePk(dao.create(paramMap));
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			// The exception is printed and swallowed, so the caller sees only status false and
			// this message.
			e.printStackTrace();
			baseResponseObject.setResponseMessage("create error");
		} finally {
			// The finally block runs on success and failure alike, so every response gets its code
			// set here.
			baseResponseObject.setResponseCode("");
		}
		return baseResponseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		try {
			// No primary key is reported for updates; success only means the DAO call returned
			// without throwing.
			dao.update(paramMap);
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
			baseResponseObject.setResponseMessage("update error");
		} finally {
			baseResponseObject.setResponseCode("");
		}
		return baseResponseObject;
	}

	// NOT_SUPPORTED runs the read outside any transaction and suspends one the caller may already
	// hold.
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogConferenceCustomerLive getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogConferenceCustomerLive> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}


}
