/*
 * Declares the password-reset log service contract. Creation and update return a response map, and
 * the queries return an entity, a page, a list or a count.
 */
package com.daldaro.ws.business.log.cms.customer.service;

import com.comm.model.LogCustomerResetPassword;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerResetPasswordService {
	public Map create(Map paramMap);
	public Map update(Map paramMap);
	public LogCustomerResetPassword getById(Long id);
	public Page getPageList(Map paramMap);
	public List<LogCustomerResetPassword> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
