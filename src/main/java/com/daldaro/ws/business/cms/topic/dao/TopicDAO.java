/*
 * Declares persistence for topics: map-driven create, update, delete, lookup, paging and counting,
 * a parallel search variant of list, page and count, and conversion of a topic to plain or Solr
 * maps or a storage path.
 */
package com.daldaro.ws.business.cms.topic.dao;

import com.comm.model.CmsTopic;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicDAO {

	
	Long create(Map paramMap);
	
	
	void update(Map paramMap);
	
	
	CmsTopic getById(Long id);
	
 
	Page getPageList(Map paramMap);
	
	
	List<CmsTopic> getList(Map paramMap);
	
	
	int getCount(Map paramMap);
	 
	
	void delete(Map paramMap);
	
	Map formatMap(CmsTopic cmsTopic);
	
	String getWebStoragePath(CmsTopic cmsTopic);
	
    Page getSearchPageList(Map paramMap);
	
	
	List<CmsTopic> getSearchList(Map paramMap);
	
	
	int getSearchCount(Map paramMap);
	
	Map formatSolrMap(CmsTopic cmsTopic);
}
