/*
 * Declares data-access operations for ConferenceAgenda records, plus getAgendaVideoList.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceAgenda;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: 会议议程表DAO
 * Description: 会议议程表DAO
 */
public interface ConferenceAgendaDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceAgenda getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceAgenda> getList(Map paramMap);
	
	int getCount(Map paramMap);

	/**
	 * Rows come back as raw HashMaps, not ConferenceAgenda objects, so callers read fields by key.
	 */
	List<HashMap> getAgendaVideoList(Map param);
}
