/*
 * Declares data access operations for customer occupation records: create returns a Long, and the
 * other queries and changes take untyped parameter maps.
 */
package com.daldaro.ws.business.customer.occupation.dao;

import com.comm.model.CustomerOccupation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerOccupationDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public CustomerOccupation getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerOccupation> getList(Map paramMap);

	/**
	 * Has no public modifier, but is still public, as every interface method is.
	 */
	int getCount(Map paramMap);
}
