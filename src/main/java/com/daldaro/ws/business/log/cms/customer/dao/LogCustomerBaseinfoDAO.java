/*
 * Declares persistence for customer info log records. Every call except getById takes an untyped
 * parameter map; create hands back a Long, update nothing.
 */
package com.daldaro.ws.business.log.cms.customer.dao;

import com.comm.model.LogCustomerBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户信息 DAO
 */
public interface LogCustomerBaseinfoDAO {

	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	LogCustomerBaseinfo getById(Long id);
	 
	Page getPageList(Map paramMap);
	
	List<LogCustomerBaseinfo> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
