/*
 * Wraps CustomerCheckEmailDAO in a Spring service with the same shape as the auth-process service.
 * Writes run under the class-level transaction setting, and reads opt out of transactions and
 * return DAO results directly. create and update catch any exception and report it through a
 * BaseResponseObject instead.
 */
package com.daldaro.ws.business.customer.check.service.impl;

import com.daldaro.ws.business.customer.check.dao.CustomerCheckEmailDAO;
import com.daldaro.ws.business.customer.check.service.CustomerCheckEmailService;
import com.comm.model.CustomerCheckEmail;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
* @description 收件邮箱验证表接口实现
*/

@Service("customerCheckEmailService")
@Transactional(rollbackFor = Exception.class)
public class CustomerCheckEmailServiceImpl implements CustomerCheckEmailService{
	@Autowired
	CustomerCheckEmailDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject bRO = new BaseResponseObject();

     	bRO.setResponseStatus(false);
		try {
			// paramMap goes to the DAO unchanged; unlike the auth-process create, no visit-site id
			// adjustment happens first.
			Long id = dao.create(paramMap);
			// The Long returned by dao.create is handed back as the response pk; it stays unset on
			// failure.
			bRO.setResponsePk(id);
			bRO.setResponseStatus(true);
		}catch (Exception e) {
			// Status stays false and the message names the failed operation; the exception is only
			// printed, not rethrown.
			e.printStackTrace();
			bRO.setResponseMessage("create error");
		}finally {
			bRO.setResponseCode("");
		}
				
		return bRO;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject bRO = new BaseResponseObject();
		bRO.setResponseStatus(false);
		try {
			dao.update(paramMap);
			bRO.setResponseStatus(true);
		}catch (Exception e) {
			e.printStackTrace();
			bRO.setResponseMessage("update error");
		}finally {
			// Set in finally, so both outcomes carry an empty response code.
			bRO.setResponseCode("");
		}
					
		return bRO;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerCheckEmail getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerCheckEmail> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
}
