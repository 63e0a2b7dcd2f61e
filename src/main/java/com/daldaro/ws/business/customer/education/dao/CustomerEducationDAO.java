/*
 * Declares education persistence calls that take raw parameter maps: create returns a Long,
 * getCount an int and getPageList a Page, while delete and update return nothing.
 */
package com.daldaro.ws.business.customer.education.dao;

import com.comm.model.CustomerEducation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerEducationDAO {
	public Long create(Map paramMap);
	public void delete(Map paramMap);
	public void update(Map paramMap);
	public CustomerEducation getById(Long id);
	public Page getPageList(Map paramMap);
	public List<CustomerEducation> getList(Map paramMap);
	public int getCount(Map paramMap);
}
