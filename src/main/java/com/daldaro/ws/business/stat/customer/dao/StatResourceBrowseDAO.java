/*
 * Data-access contract for StatResourceBrowse records, with map-driven create and update plus
 * lookup by id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatResourceBrowse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatResourceBrowseDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatResourceBrowse getById(Long id);

	Page getPageList(Map paramMap);

	List<StatResourceBrowse> getList(Map paramMap);

	int getCount(Map paramMap);
}
