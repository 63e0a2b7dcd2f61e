/*
 * Data-access contract for StatCustomerRetention records: create returns a Long, update takes a
 * parameter map, and reads cover id, page, list and count.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerRetention;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerRetentionDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerRetention getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerRetention> getList(Map paramMap);

	int getCount(Map paramMap);
}
