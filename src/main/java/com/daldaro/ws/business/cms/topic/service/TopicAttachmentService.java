/*
 * Declares the operations on topic attachments: typed lookups returning an entity, list, page or
 * count, plus create, update, delete and map-shaped lookups that return their outcome as a Map.
 */
package com.daldaro.ws.business.cms.topic.service;

import com.comm.model.CmsTopicAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicAttachmentService {
    CmsTopicAttachment getById(Long id);

    Page getPageList(Map paramMap);

    List<CmsTopicAttachment> getList(Map paramMap);

    Integer getCount(Map paramMap);

    Map getMapById(Map paramMap);

    Map getMapList(Map paramMap);

    Map create(Map paramMap);

    Map update(Map paramMap);

    Map delete(Map paramMap);
}
