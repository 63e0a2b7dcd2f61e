/*
 * ConferenceTag data access: create takes a map and returns a Long, update takes a map, and the
 * reads return one tag by id, or a Page, list or count for a filter map.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议标签表DAO
 * Description: 会议标签表DAO
 */
public interface ConferenceTagDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceTag getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceTag> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
