/*
 * Declares ConferenceEvent operations: create and update from a raw Map answered with a
 * BaseResponseObject, lookup by Long id, and page, list and count queries driven by a Map.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.ConferenceEvent;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ConferenceEventService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public ConferenceEvent getById(Long id);

    public Page getPageList(Map map);

    public List<ConferenceEvent> getList(Map map);

    public Integer getCount(Map map);
}
