/*
 * Data access contract for ConferenceCourseAgenda rows: map-driven create and update, lookup by
 * Long id, and the same filter map style for paged, listed and counted reads.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceCourseAgenda;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 课程议程表DAO
 * Description: 课程议程表DAO
 */
public interface ConferenceCourseAgendaDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceCourseAgenda getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceCourseAgenda> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
