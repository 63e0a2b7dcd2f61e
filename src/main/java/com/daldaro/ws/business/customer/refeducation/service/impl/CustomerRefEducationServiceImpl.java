/*
 * Spring service over CustomerRefEducationDAO. Writes run in the class-level transaction, which
 * rolls back on any exception that reaches it, while the read methods use NOT_SUPPORTED and run
 * outside any transaction. create and update catch DAO failures themselves and report the outcome
 * through a BaseResponseObject instead of throwing.
 */
package com.daldaro.ws.business.customer.refeducation.service.impl;

import com.daldaro.ws.business.customer.refeducation.dao.CustomerRefEducationDAO;
import com.daldaro.ws.business.customer.refeducation.service.CustomerRefEducationService;
import com.comm.model.CustomerRefEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerRefEducationService")
@Transactional(rollbackFor = Exception.class)
public class CustomerRefEducationServiceImpl implements CustomerRefEducationService
{

	@Autowired
	CustomerRefEducationDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and is set true only after the DAO call returns, so any exception
		// leaves it false.
		responseObject.setResponseStatus(false);
		try
		{
			// The key that dao.create returns becomes the response's primary key.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// The exception is caught here, so the caller sees a false status and this message
			// rather than an exception.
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
		responseObject.setResponseStatus(false);
		try
		{
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any caller transaction, so this read runs non-transactionally; the
	 * three reads below use the same setting.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerRefEducation getById(Long id)
	{
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap)
	{
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerRefEducation> getList(Map paramMap)
	{
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap)
	{
		return dao.getCount(paramMap);
	}

}
