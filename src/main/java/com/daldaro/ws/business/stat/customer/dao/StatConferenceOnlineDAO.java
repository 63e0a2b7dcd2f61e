/*
 * Data-access contract for StatConferenceOnline records: create returns a Long, update takes a
 * parameter map, and reads cover id, page, list and count.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatConferenceOnline;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatConferenceOnlineDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatConferenceOnline getById(Long id);

	Page getPageList(Map paramMap);

	List<StatConferenceOnline> getList(Map paramMap);

	int getCount(Map paramMap);
}
