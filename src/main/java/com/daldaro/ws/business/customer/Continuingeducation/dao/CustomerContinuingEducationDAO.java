/*
 * Declares data-access operations for customer continuing-education records, where writes and
 * queries take an untyped parameter map and single lookups use a Long id.
 */
package com.daldaro.ws.business.customer.Continuingeducation.dao;

import com.comm.model.CustomerContinuingEducation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract interface CustomerContinuingEducationDAO {

	public abstract Long create(Map paramMap);

	public void delete(Map paramMap);
	
	public abstract void update(Map paramMap);

	public abstract CustomerContinuingEducation getById(Long id);

	// Returns a raw Page, so callers must cast its contents.
	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerContinuingEducation> getList(Map paramMap);

	public abstract int getCount(Map paramMap);

}
