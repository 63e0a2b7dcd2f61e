/*
 * Data-access contract for StatDailyVc records, with map-driven create and update plus lookup by
 * id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatDailyVc;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatDailyVcDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatDailyVc getById(Long id);

	Page getPageList(Map paramMap);

	List<StatDailyVc> getList(Map paramMap);

	int getCount(Map paramMap);
}
