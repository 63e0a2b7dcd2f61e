/*
 * Contract for ConferenceSub records: create and update from parameter maps, with create yielding
 * a Long, and reads by Long id or by filter map as a page, list or count.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceSub;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 单位信息表DAO
 * Description: 单位信息表DAO
 */
public interface ConferenceSubDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceSub getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceSub> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
