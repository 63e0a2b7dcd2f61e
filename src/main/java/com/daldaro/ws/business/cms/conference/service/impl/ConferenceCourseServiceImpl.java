/*
 * Implements the conference course service over ConferenceCourseDAO. Unlike the DAO-keyed
 * services, create generates the course id itself from a unique timestamp, writes it into the
 * caller's map as "courseId" before inserting, and reports that id back. Failures are returned in
 * a BaseResponseObject rather than thrown, and reads run without a transaction.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.cms.conference.dao.ConferenceCourseDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceCourseService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.ConferenceCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("conferenceCourseService")
@Transactional(rollbackFor = Exception.class)
public class ConferenceCourseServiceImpl implements ConferenceCourseService {

    @Autowired
    ConferenceCourseDAO dao;

    @Override
    public BaseResponseObject create(Map map) {
        BaseResponseObject responseProcess = new BaseResponseObject();
        responseProcess.setResponseStatus(Boolean.FALSE);
        try {

            // The id exists before the insert, so the DAO receives it through the map and its
            // return value is not used.
            Long id = DateTimeUtil.uniqueCurrentTimeMillis();
            // This mutates the caller's map, which carries the generated courseId after the call
            // even when the insert fails.
            map.put("courseId", id);
            dao.create(map);

            responseProcess.setResponsePk(id);
            responseProcess.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            // No message is set here, and the finally block blanks it, so a failed create is
            // signalled only by status false.
            e.printStackTrace();

        } finally {
            responseProcess.setResponseCode("");
            // Clears the message on both paths, unlike update, which keeps "update error" on
            // failure.
            responseProcess.setResponseMessage("");
        }
        return responseProcess;
    }

    @Override
    public BaseResponseObject update(Map map) {
        BaseResponseObject responseProcess = new BaseResponseObject();
        responseProcess.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(map);
            responseProcess.setResponseStatus(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();

            responseProcess.setResponseMessage("update error");
        } finally {
            responseProcess.setResponseCode("");
        }
        return responseProcess;
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public ConferenceCourse getById(Long id) {
        return dao.getById(id);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Page getPageList(Map map) {

        return dao.getPageList(map);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<ConferenceCourse> getList(Map map) {
        return dao.getList(map);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Integer getCount(Map map) {
        return dao.getCount(map);
    }
}
