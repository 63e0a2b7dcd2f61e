/*
 * Declares the topic tag log service, with writes returning a Map and reads returning tag
 * entities, pages, lists or counts.
 */
package com.daldaro.ws.business.log.cms.topic.service;

import com.comm.model.LogCmsTopicTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsTopicTagService{

    Map create(Map paramMap);

	Map update(Map paramMap);

    LogCmsTopicTag getById(Long pk);

	Page getPageList(Map paramMap);

    List<LogCmsTopicTag> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
