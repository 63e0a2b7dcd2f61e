/*
 * Declares persistence for topic tags: map-driven create, update, delete, single lookup, paging,
 * listing and counting, plus conversion of a tag into a response map.
 */
package com.daldaro.ws.business.cms.topic.dao;

import com.comm.model.CmsTopicTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicTagDAO {

	
	Long create(Map paramMap);
	
	
	void update(Map paramMap);
	
	
	CmsTopicTag getById(Long id);
	
 
	Page getPageList(Map paramMap);
	
	
	List<CmsTopicTag> getList(Map paramMap);
	
	
	int getCount(Map paramMap);
	
	
	void delete(Map paramMap);
	
	Map formatMap(CmsTopicTag cmsTopicTag);
	
	
}
