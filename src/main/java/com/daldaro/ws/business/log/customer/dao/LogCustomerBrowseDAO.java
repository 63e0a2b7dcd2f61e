/*
 * Data access contract for LogCustomerBrowse records, driven by raw parameter maps. Besides the
 * usual insert, update, id, page, list and count operations, it offers grouped and time-grouped
 * list and page queries.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerBrowse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerBrowseDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerBrowse getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerBrowse> getList(Map paramMap);

    public List<LogCustomerBrowse> getGroupList(Map paramMap);

	public int getCount(Map paramMap);

	@SuppressWarnings("rawtypes")
	public Page getTimeGroupPageList(Map paramMap);

	public List<LogCustomerBrowse> getTimeGroupList(Map paramMap);

}
