/*
 * Declares customer auth operations: create, update, lookup by id and listing calls over maps,
 * plus createAuth, getDoctorList and otherAuth.
 */
package com.daldaro.ws.business.customer.auth.service;

import com.comm.model.CustomerAuth;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerAuthService
{
	public abstract BaseResponseObject create(Map paramMap);
	public abstract BaseResponseObject update(Map paramMap);
	public abstract CustomerAuth getById(Long paramLong);
	public abstract Page getPageList(Map paramMap);
	public abstract List<CustomerAuth> getList(Map paramMap);
	public abstract Integer getCount(Map paramMap);
	
	/**
	 * createAuth is the only method declared here that may throw a checked Exception, so callers
	 * must catch or declare it.
	 */
	public abstract BaseResponseObject createAuth(Map paramMap) throws Exception;

	public abstract Map getDoctorList(Map paramMap);
	
	public abstract Map otherAuth(Map paramMap);
}
