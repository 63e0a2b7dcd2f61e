/*
 * Declares storage operations for customer reminder records. Every operation except getById, which
 * takes a Long id, is driven by an untyped Map of parameters.
 */
package com.daldaro.ws.business.customer.remind.dao;

import com.comm.model.CustomerRemind;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerRemindDAO
{
	public Long create(Map paramMap) ;

	public void update(Map paramMap);

	public CustomerRemind getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerRemind> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
	public void delete(Map paramMap);
}
