/*
 * Declares the topic operations: typed and map-shaped CRUD lookups, search counts and pages
 * (including a Solr-backed page), a number update, and page generation for a topic and site with
 * two use flags.
 */
package com.daldaro.ws.business.cms.topic.service;

import com.comm.model.CmsTopic;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicService {
    CmsTopic getById(Long id);

    Page getPageList(Map paramMap);

    List<CmsTopic> getList(Map paramMap);

    Integer getCount(Map paramMap);

    Map getMapById(Map paramMap);

    Map getMapList(Map paramMap);

    Map create(Map paramMap);

    Map update(Map paramMap);

    Map delete(Map paramMap);

    boolean generatePage(Long topicId, String siteId, String useFlag, String attUseFlag);
    
    int getSearchCount(Map paramMap);

	Page getSearchPageList(Map paramMap);

	void updateNum(Map paramMap);
	
	Page getSearchPageListBySolr(Map paramMap);
}
