/*
 * Persistence contract for CustomerHonor records: every operation takes an untyped parameter Map,
 * except getById, which looks up one record by Long id.
 */
package com.daldaro.ws.business.customer.honor.dao;

import com.comm.model.CustomerHonor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerHonorDAO {
	Long create(Map model);
	void delete(Map model);
	void update(Map model);
	CustomerHonor getById(Long id);
	Page getPageList(Map model);
	List<CustomerHonor> getList(Map model);
	int getCount(Map model);
	
}
