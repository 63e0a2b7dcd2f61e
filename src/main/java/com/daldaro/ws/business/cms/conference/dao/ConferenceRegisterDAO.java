/*
 * ConferenceRegister data access: writes come in as maps, create hands back a Long, and reads
 * return one record by id, or a Page, list or int total for a filter map.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceRegister;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议报名信息表DAO
 * Description: 会议报名信息表DAO
 */
public interface ConferenceRegisterDAO {

	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceRegister getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceRegister> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
