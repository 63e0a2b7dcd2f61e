/*
 * Declares the topic log service, with the same Map-returning writes and data-returning reads as
 * the attachment service.
 */
package com.daldaro.ws.business.log.cms.topic.service;

import com.comm.model.LogCmsTopic;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsTopicService{

    Map create(Map paramMap);

	Map update(Map paramMap);

    LogCmsTopic getById(Long pk);

	Page getPageList(Map paramMap);

    List<LogCmsTopic> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
