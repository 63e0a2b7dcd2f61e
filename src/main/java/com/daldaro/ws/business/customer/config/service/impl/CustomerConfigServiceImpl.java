/*
 * Wraps the customer config DAO. Writes run under the class-level transaction, which is set to
 * roll back on any Exception, and return a BaseResponseObject with a status, a code and, on
 * create, the new key. Reads use NOT_SUPPORTED, so they run outside any transaction and return the
 * DAO's result directly.
 */
package com.daldaro.ws.business.customer.config.service.impl;

import com.daldaro.ws.business.customer.config.dao.CustomerConfigDAO;
import com.daldaro.ws.business.customer.config.service.CustomerConfigService;
import com.comm.model.CustomerConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerConfigService")
@Transactional(rollbackFor = Exception.class)
public class CustomerConfigServiceImpl implements CustomerConfigService 
{
	@Autowired 
	CustomerConfigDAO dao;
    
	@Override
    public BaseResponseObject create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts as false so that any exception thrown by the DAO leaves the response
		// marked as failed.
		responseObject.setResponseStatus(Boolean.FALSE);
		try 
		{
			// The key returned by the DAO insert becomes responsePk, so callers can read the new
			// record's id from the response.
			responseObject.setResponsePk(dao.create(paramMap));
			
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch (Exception e) {
			// The exception is only printed to standard error. The caller gets just the fixed text
			// below, with no detail about the cause.
			e.printStackTrace();
			responseObject.setResponseMessage("create error");
		}
		finally 
		{
			// Runs on both success and failure, so the response code is always an empty string.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	@Override
	public BaseResponseObject update(Map paramMap) 
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try 
		{
			dao.update(paramMap);
			
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("update error");
		}
		finally 
		{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any transaction the caller has open while this read runs.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerConfig getById(Long Id)
	{
		return dao.getById(Id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) 
	{
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerConfig> getList(Map paramMap) 
	{
		return dao.getList(paramMap);
	}

	/**
	 * Returns whatever the DAO's count gives back, with no error wrapping, so DAO exceptions reach
	 * the caller.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) 
	{
		return dao.getCount(paramMap);
	}
}
