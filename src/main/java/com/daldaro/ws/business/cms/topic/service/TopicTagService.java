/*
 * Declares the topic tag operations: typed lookups returning an entity, list, page or count, and
 * map-returning create, update, delete and map-shaped lookups.
 */
package com.daldaro.ws.business.cms.topic.service;

import com.comm.model.CmsTopicTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicTagService {
    CmsTopicTag getById(Long id);

    Page getPageList(Map paramMap);

    List<CmsTopicTag> getList(Map paramMap);

    Integer getCount(Map paramMap);

    Map getMapById(Map paramMap);

    Map getMapList(Map paramMap);

    Map create(Map paramMap);

    Map update(Map paramMap);

    Map delete(Map paramMap);

}
