/*
 * Declares map-driven persistence for customer password-reset records: create returning a Long
 * key, update, lookup by id, paging, listing and counting.
 */
package com.daldaro.ws.business.customer.resetpassword.dao;

import com.comm.model.CustomerResetPassword;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerResetPasswordDAO {
	
	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	public CustomerResetPassword getById(Long paramId);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerResetPassword> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
	
}
