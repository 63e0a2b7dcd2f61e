/*
 * Data access contract for LogCustomerCollection records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerCollection;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerCollectionDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerCollection getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerCollection> getList(Map paramMap);

	public int getCount(Map paramMap);

}
