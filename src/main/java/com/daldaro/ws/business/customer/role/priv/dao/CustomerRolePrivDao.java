/*
 * Declares persistence operations for customer role privilege records, taking loosely typed
 * parameter maps for inserts, updates and filtered queries, with create returning a Long key.
 */
package com.daldaro.ws.business.customer.role.priv.dao;

import com.comm.model.CustomerRolePriv;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerRolePrivDao {

	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	public CustomerRolePriv getById(Long pk);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerRolePriv> getList(Map paramMap);
	
	public int getCount(Map paramMap);
}
