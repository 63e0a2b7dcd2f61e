/*
 * Data access contract for LogCustomerHonor records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerHonor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerHonorDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerHonor getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerHonor> getList(Map paramMap);

	public int getCount(Map paramMap);

}
