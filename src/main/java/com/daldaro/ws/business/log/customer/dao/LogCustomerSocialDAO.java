/*
 * Data access contract for LogCustomerSocial records: an insert that returns a Long key, a
 * map-driven update, and id, page, list and count reads.
 */
package com.daldaro.ws.business.log.customer.dao;

import com.comm.model.LogCustomerSocial;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerSocialDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogCustomerSocial getById(Long id);

	@SuppressWarnings("rawtypes")
	public Page getPageList(Map paramMap);

	public List<LogCustomerSocial> getList(Map paramMap);

	public int getCount(Map paramMap);

}
