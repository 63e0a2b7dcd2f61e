/*
 * Declares persistence for reset-password log records. All operations except getById take an
 * untyped parameter map; create returns a Long, update returns nothing, and getCount a primitive
 * int.
 */
package com.daldaro.ws.business.log.cms.customer.dao;

import com.comm.model.LogCustomerResetPassword;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户重置密码 DAO
 */
public interface LogCustomerResetPasswordDAO {

	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	LogCustomerResetPassword getById(Long id);
	 
	Page getPageList(Map paramMap);
	
	List<LogCustomerResetPassword> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
