/*
 * Contract for the cooperation-resource log service, taking untyped parameter maps; create and
 * update report their outcome in a BaseResponseObject, while the reads return models, a Page, a
 * list or a count.
 */
package com.daldaro.ws.business.log.cooperation.service;

import com.comm.model.LogCooperationResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCooperationResourceService {

    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public LogCooperationResource getById(Long id);

    @SuppressWarnings("rawtypes")
    public Page getPageList(Map paramMap);

    public List<LogCooperationResource> getList(Map paramMap);

    public Integer getCount(Map paramMap);

}
