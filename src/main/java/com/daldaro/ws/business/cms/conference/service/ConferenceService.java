/*
 * Declares Conference operations: create and update from a raw Map answered with a
 * BaseResponseObject, lookup by Long id, and Map-driven page, list and count queries.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.Conference;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ConferenceService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public Conference getById(Long id);

    public Page getPageList(Map map);

    public List<Conference> getList(Map map);

    public Integer getCount(Map map);

    /**
     * Returns a single untyped Map rather than a List or Page.
     */
    public Map getMapList(Map mapParam);
}
