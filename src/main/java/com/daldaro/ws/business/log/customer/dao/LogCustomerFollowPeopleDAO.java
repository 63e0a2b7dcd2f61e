/*
 * Data access contract for LogCustomerFollowPeople records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerFollowPeople;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerFollowPeopleDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerFollowPeople getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerFollowPeople> getList(Map paramMap);

	public int getCount(Map paramMap);

}
