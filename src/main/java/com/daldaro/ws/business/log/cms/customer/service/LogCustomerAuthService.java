/*
 * Declares the auth-log service contract. Writes take an untyped parameter map and return a result
 * map, while reads return entities, pages or counts.
 */
package com.daldaro.ws.business.log.cms.customer.service;

import com.comm.model.LogCustomerAuth;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerAuthService {
	public Map create(Map paramMap);
	public Map update(Map paramMap);
	public LogCustomerAuth getById(Long id);
	public Page getPageList(Map paramMap);
	public List<LogCustomerAuth> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
