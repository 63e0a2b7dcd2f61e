/*
 * Data-access contract for StatCustomerBrowseHour records, offering the usual map-driven create,
 * update and query methods plus getGroupPageList, which returns grouped results as a Page.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatCustomerBrowseHour;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatCustomerBrowseHourDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatCustomerBrowseHour getById(Long id);

	Page getPageList(Map paramMap);

	List<StatCustomerBrowseHour> getList(Map paramMap);

	int getCount(Map paramMap);

	Page getGroupPageList(Map paramMap);
	
}
