/*
 * Contract for ConferenceMenu rows: maps carry the fields for create and update, and getById,
 * getPageList, getList and getCount read by id or by filter map.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceMenu;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议菜单信息表DAO
 * Description: 会议菜单信息表DAO
 */
public interface ConferenceMenuDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceMenu getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceMenu> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
