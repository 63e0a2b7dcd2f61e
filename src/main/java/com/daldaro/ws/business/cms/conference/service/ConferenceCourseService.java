/*
 * Declares ConferenceCourse operations: create and update from a raw Map answered with a
 * BaseResponseObject, lookup by Long id, and Map-driven page, list and count queries.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.ConferenceCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ConferenceCourseService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public ConferenceCourse getById(Long id);

    public Page getPageList(Map map);

    public List<ConferenceCourse> getList(Map map);

    public Integer getCount(Map map);
}
