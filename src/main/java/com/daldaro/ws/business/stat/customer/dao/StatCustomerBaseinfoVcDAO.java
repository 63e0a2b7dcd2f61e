/*
 * Data-access contract for StatCustomerBaseinfoVc records: create returns a Long, update takes a
 * parameter map, and reads cover id, page, list and count.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerBaseinfoVc;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerBaseinfoVcDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerBaseinfoVc getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerBaseinfoVc> getList(Map paramMap);

	int getCount(Map paramMap);
}
