/*
 * Declares registration-course operations: generic Map-based create, update, lookup, page, list
 * and count, plus three register and cancel methods that may throw a checked Exception.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.ConferenceRegisterCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ConferenceRegisterCourseService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public ConferenceRegisterCourse getById(Long id);

    public Page getPageList(Map map);

    public List<ConferenceRegisterCourse> getList(Map map);

    public Integer getCount(Map map);

    /**
     * Takes user, conference and course identifiers as separate Strings instead of a Map.
     */
    public BaseResponseObject createRegisterCourse(String userId,String conferenceId,String courseId) throws Exception;

    /**
     * Identifies the registration by user and course alone, with no conference identifier.
     */
    public BaseResponseObject updateCancelRegisterCourse(String userId,String courseId) throws Exception;

    /**
     * Differs from update in that it may throw a checked Exception.
     */
    public BaseResponseObject updateRegisterCourse(Map map) throws Exception;
}
