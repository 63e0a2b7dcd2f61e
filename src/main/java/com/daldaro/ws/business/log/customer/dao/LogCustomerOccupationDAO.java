/*
 * Data access contract for LogCustomerOccupation records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerOccupation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerOccupationDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerOccupation getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerOccupation> getList(Map paramMap);

	public int getCount(Map paramMap);

}
