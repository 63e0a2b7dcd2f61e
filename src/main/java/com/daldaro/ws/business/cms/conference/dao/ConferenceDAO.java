/*
 * Conference record data access: writes take a raw map and create yields a Long. Reads go by id,
 * or by a filter map into a Page, a list or an int count.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.Conference;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议信息表DAO
 * Description: 会议信息表DAO
 */
public interface ConferenceDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	Conference getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<Conference> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
