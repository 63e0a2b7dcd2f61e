/*
 * Data-access contract for StatCustomerBaseinfo records, with map-driven create and update plus
 * lookup by id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerBaseinfoDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerBaseinfo getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerBaseinfo> getList(Map paramMap);

	int getCount(Map paramMap);
}
