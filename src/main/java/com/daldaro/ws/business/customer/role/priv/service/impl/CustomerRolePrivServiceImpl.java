/*
 * Implements the role privilege service as a thin layer over CustomerRolePrivDao. Writes run in a
 * Spring transaction configured to roll back on any Exception. Each write wraps the DAO call in a
 * BaseResponseObject whose status starts false and turns true only after the DAO returns, then
 * converts that object to a Map. Reads are marked NOT_SUPPORTED, so they run outside any
 * transaction, suspending one if the caller has it, and pass DAO results straight through.
 */
package com.daldaro.ws.business.customer.role.priv.service.impl;

import com.daldaro.ws.business.customer.role.priv.dao.CustomerRolePrivDao;
import com.daldaro.ws.business.customer.role.priv.service.CustomerRolePrivService;
import com.comm.model.CustomerRolePriv;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerRolePrivService")
@Transactional(rollbackFor = Exception.class)
public class CustomerRolePrivServiceImpl implements CustomerRolePrivService {
	
	@Autowired
	CustomerRolePrivDao customerRolePrivDao;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Failure is the default: if the DAO throws, the catch leaves status false and responsePk
		// unset.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The key returned by the DAO insert is reported back as responsePk.
			responseObject.setResponsePk(customerRolePrivDao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			// The exception is only printed, so callers receive a normal response carrying a false
			// status.
			ex.printStackTrace();
		} 
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			customerRolePrivDao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Reads need no transaction; NOT_SUPPORTED suspends any active one for the duration of the
	 * call.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerRolePriv getById(Long id) {
		
		return customerRolePrivDao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap){
		
		return customerRolePrivDao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerRolePriv> getList(Map paramMap) {
		
		return customerRolePrivDao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		
		return customerRolePrivDao.getCount(paramMap);
	}

}
