/*
 * Data-access contract for StatMedicalTitle records, with map-driven create and update plus lookup
 * by id, paged, list and count queries.
 */
package com.daldaro.ws.business.stat.customer.dao;

import com.comm.model.StatMedicalTitle;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface StatMedicalTitleDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	StatMedicalTitle getById(Long id);

	Page getPageList(Map paramMap);

	List<StatMedicalTitle> getList(Map paramMap);

	int getCount(Map paramMap);
}
