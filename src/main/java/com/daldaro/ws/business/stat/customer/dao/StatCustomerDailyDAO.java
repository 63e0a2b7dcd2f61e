/*
 * Data-access contract for StatCustomerDaily records, with map-driven create and update plus
 * lookup by id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerDaily;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerDailyDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerDaily getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerDaily> getList(Map paramMap);

	int getCount(Map paramMap);
}
