/*
 * Declares persistence for access-log records. Every method but getById is driven by an untyped
 * parameter map; create returns a Long and update returns nothing.
 */
package com.daldaro.ws.business.log.cms.customer.dao;

import com.comm.model.LogCustomerAuth;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * CMS-访问log DAO
 */
public interface LogCustomerAuthDAO {

	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	LogCustomerAuth getById(Long id);
	 
	Page getPageList(Map paramMap);
	
	List<LogCustomerAuth> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
