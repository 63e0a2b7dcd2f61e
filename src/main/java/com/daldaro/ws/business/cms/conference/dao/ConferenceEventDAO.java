/*
 * Data access for ConferenceEvent records: create and update from parameter maps, with create
 * returning a Long, and reads by Long id or by filter map as a page, list or count.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceEvent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议重要事项信息表DAO
 * Description: 会议重要事项信息表DAO
 */
public interface ConferenceEventDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceEvent getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceEvent> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
