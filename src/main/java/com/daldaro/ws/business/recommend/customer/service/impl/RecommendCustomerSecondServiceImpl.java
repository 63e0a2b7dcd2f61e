/*
 * Wraps RecommendCustomerSecondDAO with create, update, truncate and read operations. Unlike the
 * first-level service, create performs no duplicate check and inserts whatever map it receives.
 * Write methods report their outcome in a BaseResponseObject: the status starts false, becomes
 * true only if the DAO call returns without throwing, and exceptions are caught and printed. Read
 * methods delegate directly with NOT_SUPPORTED propagation, so they run outside a transaction.
 */
package com.daldaro.ws.business.recommend.customer.service.impl;

import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerSecondDAO;
import com.daldaro.ws.business.recommend.customer.service.RecommendCustomerSecondService;
import com.comm.model.RecommendCustomerSecond;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("recommendCustomerSecondService")
@Transactional(rollbackFor = java.lang.Exception.class)
public class RecommendCustomerSecondServiceImpl implements RecommendCustomerSecondService{
    /**
     * This is the only collaborator; every method delegates to it.
     */
    @Autowired
    RecommendCustomerSecondDAO dao;

    /**
     * create
     *
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // The key returned by the DAO goes straight into the response. If create throws, no
            // key is set and the status stays false.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        }finally {
            // Runs whether or not create threw, so the response code is always empty.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }
    /**
     * update
     *
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // A true status only means the call did not throw; the map decides which row changes.
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        }finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }
    /**
     * getById
     *
     * @return RecommendCustomerSecond
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public RecommendCustomerSecond getById(Long id) {
        // Reads opt out of the class-level transaction through NOT_SUPPORTED.
        return dao.getById(id);
    }
    /**
     * pageList
     *
     * @return Page
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap){
        return dao.getPageList(paramMap);
    }
    /**
     * List
     *
     * @return List<RecommendCustomerSecond>
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<RecommendCustomerSecond> getList(Map paramMap){
        return dao.getList(paramMap);
    }
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

    @Override
    public BaseResponseObject updateTruncate() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Status turns true only if dao.truncate returns normally; on failure the message
            // reads "create error", the same text create uses.
            dao.truncate();
            responseObject.setResponseStatus(true);
        } catch (Exception ex){
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        }finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }
}
