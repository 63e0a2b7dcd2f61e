/*
 * Data access for ConferenceMenuRecommend records: create from a map returns a Long and update
 * takes a map. The reads return one record by id, or a Page, list or int count for a filter map.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceMenuRecommend;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议菜单推荐信息表DAO
 * Description: 会议菜单推荐信息表DAO
 */
public interface ConferenceMenuRecommendDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceMenuRecommend getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceMenuRecommend> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
