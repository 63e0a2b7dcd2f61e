/*
 * Declares the main fellowship operations: typed lookups by id, page, list and count, plus create,
 * update and two map-building reads, all driven by plain parameter Maps.
 */
package com.daldaro.ws.business.fellowship.service;

import com.comm.model.FellowshipMain;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipMainService {

    public FellowshipMain getById(Long id);

    public Page getPageList(Map paramMap);

    public List<FellowshipMain> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    public Map create(Map paramMap);

    public Map update(Map paramMap);

    public Map getMapList(Map paramMap);

    public Map getMapById(Map paramMap);

}
