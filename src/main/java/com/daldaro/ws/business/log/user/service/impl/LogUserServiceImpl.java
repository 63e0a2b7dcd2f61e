/*
 * Spring service for user log records that sends each call on to LogUserDAO. Create and update
 * execute in the transaction declared on the class and report their outcome through a
 * BaseResponseObject. The reads run with NOT_SUPPORTED propagation and return the DAO output
 * directly.
 */
package com.daldaro.ws.business.log.user.service.impl;

import com.daldaro.ws.business.log.user.dao.LogUserDAO;
import com.daldaro.ws.business.log.user.service.LogUserService;
import com.comm.model.LogUser;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户日志 serivce实现
 *
 */
@Service("logUserService")
@Transactional(rollbackFor=Exception.class)
public class LogUserServiceImpl implements LogUserService{
	/**
	 * Set by Spring field injection, and it is the only collaborator used here.
	 */
	@Autowired
    LogUserDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status is FALSE until the DAO call succeeds, so an exception leaves a failed response.
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// The DAO create result is returned to the caller as the response pk.
			responseObject.setResponsePk(dao.create(paramMap));	
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			// The exception is caught and logged to stderr, not rethrown, and the caller reads
			// "create error" with status FALSE.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally{
			// Executes on every path, so the response code is set whether the call failed or not.
			responseObject.setResponseCode("");
		}	
		return  responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// No pk is set for updates, and TRUE means only that the DAO update returned normally.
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
	 * Reads run non-transactionally, suspending any transaction the caller has open.
	 */
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public LogUser getById(Long id) {	
		return dao.getById(id);
	}
	
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {	
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public List<LogUser> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
}
