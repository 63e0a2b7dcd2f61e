/*
 * Declares the attachment operations: typed lookups by id, page, list and count, plus create,
 * update, delete and two map-building reads that take and return plain Maps.
 */
package com.daldaro.ws.business.fellowship.service;

import com.comm.model.FellowshipAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipAttachmentService {

    public FellowshipAttachment getById(Long id);

    public Page getPageList(Map paramMap);

    public List<FellowshipAttachment> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    public Map create(Map paramMap);

    public Map update(Map paramMap);

    public Map delete(Map paramMap);

    public Map getMapList(Map paramMap);

    public Map getMapById(Map paramMap);

}
