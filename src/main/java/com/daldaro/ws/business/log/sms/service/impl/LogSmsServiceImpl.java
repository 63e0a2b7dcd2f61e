/*
 * Spring service for single SMS log records that forwards each call to LogSmsDAO. Create and
 * update run in the class-wide transaction, and the outcome is wrapped in a BaseResponseObject.
 * The reads are marked NOT_SUPPORTED and hand back whatever the DAO returns.
 */
package com.daldaro.ws.business.log.sms.service.impl;

import com.daldaro.ws.business.log.sms.dao.LogSmsDAO;
import com.daldaro.ws.business.log.sms.service.LogSmsService;
import com.comm.model.LogSms;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 单条短信 serivce实现
 *
 */
@Service("logSmsService")
@Transactional(rollbackFor=Exception.class)
public class LogSmsServiceImpl implements LogSmsService{
	/**
	 * Injected by Spring, and every method here delegates to it.
	 */
	@Autowired
    LogSmsDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// FALSE is the default result, and it is overwritten only once the DAO call has returned.
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// The DAO create's return value is kept as the response pk for the caller.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);		
		}catch(Exception ex){
			// The exception is printed and swallowed, so the caller sees status FALSE with the
			// message "create error" rather than an exception.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally{
			// The finally block sets the response code on both success and failure.
			responseObject.setResponseCode("");
		}	
		return  responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// Update returns no pk, and TRUE means only that the DAO call completed without
			// throwing.
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);	
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally{
			responseObject.setResponseCode("");
		}	
		return  responseObject;
	}	

	
	/**
	 * Reads suspend any surrounding transaction and run without one.
	 */
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public LogSms getById(Long id) {	
		return dao.getById(id);
	}
	
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {	
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public List<LogSms> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
}
