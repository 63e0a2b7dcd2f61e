/*
 * Declares persistence for customer unite-info log records. Every method but getById takes an
 * untyped parameter map; create yields a Long and update returns nothing.
 */
package com.daldaro.ws.business.log.cms.customer.dao;

import com.comm.model.LogCustomerUniteInfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户信息 DAO
 */
public interface LogCustomerUniteInfoDAO {

	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	LogCustomerUniteInfo getById(Long id);
	 
	Page getPageList(Map paramMap);
	
	List<LogCustomerUniteInfo> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
