/*
 * Spring service for site template records in which each method delegates to the injected DAO.
 * Create and update run inside the class-level transaction and report their outcome through a
 * BaseResponseObject. The four reads opt out of transactions and return the DAO result unchanged.
 */
package com.daldaro.ws.business.log.site.service.impl;

import com.daldaro.ws.business.log.site.dao.LogSiteTplDAO;
import com.daldaro.ws.business.log.site.service.LogSiteTplService;
import com.comm.model.LogSiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 站点模板 serivce实现
 *
 */
@Service("logSiteTplService")
@Transactional(rollbackFor=Exception.class)
public class LogSiteTplServiceImpl implements LogSiteTplService{
	/**
	 * Field-injected by Spring, so it is only set when the bean comes from the container, not when
	 * built with new.
	 */
	@Autowired
    LogSiteTplDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts as FALSE so that any path not reaching the success line reports failure.
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// The value returned by the DAO create becomes the response pk, and status flips to
			// TRUE only after that call returns without throwing.
			responseObject.setResponsePk(dao.create(paramMap));	
			responseObject.setResponseStatus(Boolean.TRUE);	
		}catch(Exception ex){
			// DAO exceptions are caught here and not rethrown, so the caller gets a response with
			// status FALSE and the message "create error" instead of an exception.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally{
			// Runs on both the success and the failure path, so the response code is set the same
			// way either way.
			responseObject.setResponseCode("");
		}	
		return  responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			// No key is returned for updates, so success means only that the DAO call did not
			// throw.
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
	 * NOT_SUPPORTED runs each read outside any transaction and suspends one the caller may already
	 * hold.
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogSiteTpl getById(Long id) {	
		return dao.getById(id);
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {	
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogSiteTpl> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
}
