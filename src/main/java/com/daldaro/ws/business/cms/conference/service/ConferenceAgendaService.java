/*
 * Declares agenda operations: Map-based create and update answered with a BaseResponseObject,
 * lookup by Long id, and Map-driven page, list and count queries.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.ConferenceAgenda;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ConferenceAgendaService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public ConferenceAgenda getById(Long id);

    public Page getPageList(Map map);

    public List<ConferenceAgenda> getList(Map map);

    public Integer getCount(Map map);

    /**
     * Rows come back as raw HashMaps, not as ConferenceAgenda beans like getList.
     */
    public List<HashMap> getAgendaVideoList(Map map);

    public Map getMapList(Map mapParam);

}
