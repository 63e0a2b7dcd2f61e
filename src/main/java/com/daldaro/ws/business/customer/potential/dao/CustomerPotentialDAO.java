/*
 * Persistence contract for potential-customer records that takes loosely typed parameter maps,
 * with create returning the new record's id and getPageList one page of results.
 */
package com.daldaro.ws.business.customer.potential.dao;

import com.comm.model.CustomerPotential;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerPotentialDAO {


	public Long create(Map paramMap) ;
	
	public void update(Map paramMap) ;
	
	public CustomerPotential getById(Long id);
	
	public Page getPageList(Map paramMap) ;
	
	public List<CustomerPotential> getList(Map paramMap);
	
	public int getCount(Map paramMap) ;
}
