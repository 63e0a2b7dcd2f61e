/*
 * Declares storage for CustomerRefEducation records: create returns the new id, plus update,
 * lookup by id, and paged, list and count queries driven by parameter maps.
 */
package com.daldaro.ws.business.customer.refeducation.dao;

import com.comm.model.CustomerRefEducation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerRefEducationDAO {
	
	public Long create(Map paramMap);

	public void update(Map paramMap);
	
	public CustomerRefEducation getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerRefEducation> getList(Map paramMap);
	
	public int getCount(Map paramMap);
}
