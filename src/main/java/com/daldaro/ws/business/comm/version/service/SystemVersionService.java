/*
 * Service contract for system version records: writes take an untyped parameter map and answer
 * with a response object, while reads return an entity, a page, a list, a count or a map.
 */
package com.daldaro.ws.business.comm.version.service;

import com.comm.model.SystemVersion;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SystemVersionService {
    public BaseResponseObject create(Map paramMap);
    public BaseResponseObject update(Map paramMap);
    public SystemVersion getById(Long id);
    public Page getPageList(Map paramMap);
    public List<SystemVersion> getList(Map paramMap);
    public Integer getCount(Map paramMap);
    public Map getMapList(Map paramMap);
}
