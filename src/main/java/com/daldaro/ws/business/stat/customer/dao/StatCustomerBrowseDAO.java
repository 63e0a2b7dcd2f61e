/*
 * Data-access contract for StatCustomerBrowse records, with map-driven create and update plus
 * lookup by id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerBrowse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerBrowseDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerBrowse getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerBrowse> getList(Map paramMap);

	int getCount(Map paramMap);
}
