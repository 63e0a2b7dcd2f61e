/*
 * Declares the attachment log service: create and update return a Map, and reads return entities,
 * pages, lists or counts.
 */
package com.daldaro.ws.business.log.cms.topic.service;

import com.comm.model.LogCmsTopicAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCmsTopicAttachmentService{

    /**
     * The implementation builds this map from a response object holding status, message and the
     * new key.
     */
    Map create(Map paramMap);

	Map update(Map paramMap);

    LogCmsTopicAttachment getById(Long pk);

	Page getPageList(Map paramMap);

    List<LogCmsTopicAttachment> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
