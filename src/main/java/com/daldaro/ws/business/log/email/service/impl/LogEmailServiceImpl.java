/*
 * Implements the email-log service by passing each call to the injected LogEmailDAO. The write
 * methods run inside the class-level Spring transaction and wrap the DAO call in a
 * BaseResponseObject. That object's status starts false and becomes true only when the DAO returns
 * without throwing. The read methods are marked NOT_SUPPORTED, so they run outside any transaction
 * and return the DAO's results unchanged.
 */
package com.daldaro.ws.business.log.email.service.impl;

import com.daldaro.ws.business.log.email.dao.LogEmailDAO;
import com.daldaro.ws.business.log.email.service.LogEmailService;
import com.comm.model.LogEmail;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * LogEmail Service
 */
@Service("logEmailService")
@Transactional(rollbackFor = Exception.class)
public class LogEmailServiceImpl implements LogEmailService {

    /**
     * This DAO is the only collaborator, and every method in the class delegates to it.
     */
    @Autowired
    LogEmailDAO dao;

    /**
     * 插入一条LogEmail信息
     *
     * @return
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Because the status starts as false, any exception from the DAO leaves the response
        // marked as failed without the catch block having to set it.
        responseObject.setResponseStatus(false);
        try {
            // The key returned by the DAO becomes the response pk. The status line below runs only
            // if this call returns normally.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is caught here, so the caller receives a failed response object
            // instead of an exception. Only this fixed message goes back to the caller, and the
            // stack trace goes to standard error.
            responseObject.setResponseMessage("create error");
        } finally {
            // This runs on both paths, so success and failure responses alike carry an empty
            // response code.
            responseObject.setResponseCode("");
        }

        return responseObject;
    }

    /**
     * 修改LogEmail信息
     *
     * @param paramMap
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // The DAO's update returns nothing, so success is judged only by the absence of an
            // exception, and this response carries no pk.
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * 根据ID获取LogEmail信息
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogEmail getById(Long id) {
        // NOT_SUPPORTED suspends any transaction held by the caller while this read runs.
        return dao.getById(id);
    }

    /**
     * 获取LogEmail信息列表
     *
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * 获取LogEmail信息列表
     *
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogEmail> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    /**
     * 获取LogEmail总数
     *
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        // The int returned by the DAO is autoboxed to the Integer that the interface declares.
        return dao.getCount(paramMap);
    }

}
