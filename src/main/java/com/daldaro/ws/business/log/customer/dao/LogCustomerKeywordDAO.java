/*
 * Data access contract for LogCustomerKeyword records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads, plus a separate hot-list query.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerKeyword;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerKeywordDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerKeyword getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerKeyword> getList(Map paramMap);

	public int getCount(Map paramMap);

	public List<LogCustomerKeyword> getHotList(Map paramMap);

}
