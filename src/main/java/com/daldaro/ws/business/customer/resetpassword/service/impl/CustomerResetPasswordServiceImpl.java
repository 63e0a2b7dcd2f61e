/*
 * Wraps CustomerResetPasswordDAO as a Spring service. Create and update run under the class-level
 * transaction, catch any DAO exception, and report success or failure through a BaseResponseObject
 * instead of throwing. The four read methods opt out of transactions and return DAO results
 * directly.
 */
package com.daldaro.ws.business.customer.resetpassword.service.impl;

import com.daldaro.ws.business.customer.resetpassword.dao.CustomerResetPasswordDAO;
import com.daldaro.ws.business.customer.resetpassword.service.CustomerResetPasswordService;
import com.comm.model.CustomerResetPassword;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
* @description 会员找回密码(重置密码/完善邮箱)申请表接口实现
*/

@Service("customerResetPasswordService")
@Transactional(rollbackFor = Exception.class)
public class CustomerResetPasswordServiceImpl implements CustomerResetPasswordService{
	/**
	 * Injected by type; every method delegates to it.
	 */
	@Autowired
	CustomerResetPasswordDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject bRO = new BaseResponseObject();

		// Status starts as false, so it becomes true only if the DAO call returns normally.
		bRO.setResponseStatus(false);
		try {
			// The DAO's new key becomes the response primary key; for example, a created row with
			// key 42 gives responsePk 42.
			Long id = dao.create(paramMap);
			bRO.setResponsePk(id);
			bRO.setResponseStatus(true);
		}catch (Exception e) {
			// The exception is swallowed after printing, so callers see status false and the fixed
			// message instead of an exception.
			e.printStackTrace();
			bRO.setResponseMessage("create error");
		}finally {
			// Runs on both paths, so the response code is always the empty string.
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
			bRO.setResponseCode("");
		}
					
		return bRO;
	}

	/**
	 * NOT_SUPPORTED suspends any surrounding transaction, so this and the following reads run
	 * without one.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerResetPassword getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerResetPassword> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		// The DAO's int count is autoboxed to the Integer this interface declares.
		return dao.getCount(paramMap);
	}
}
