/*
 * Wraps QueueCustomerDAO for the business layer. create, update and delete run in a transaction
 * set to roll back on any Exception, catch their own failures and report the outcome in a fresh
 * BaseResponseObject instead of throwing. The four read methods pass their arguments straight to
 * the DAO and run outside any transaction.
 */
package com.daldaro.ws.business.queue.service.impl;

import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.daldaro.ws.business.queue.service.QueueCustomerService;
import com.comm.model.QueueCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("queueCustomerService")
@Transactional(rollbackFor= {Exception.class})
public class QueueCustomerServiceImpl implements QueueCustomerService {

    // Injected by Spring; every method delegates to it.
    @Autowired
    QueueCustomerDAO  dao;
    
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject=new BaseResponseObject();
        // Status starts false, so it stays false if dao.create throws before success is recorded.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {            
            // The primary key returned by the DAO becomes the response's pk.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception only reaches standard error; the caller sees this fixed message and a
            // false status.
            responseObject.setResponseMessage("create error");
        } finally {           
            // Runs on success and failure alike, so the response code is always the empty string.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject=new BaseResponseObject();
        // As in create, the status turns true only once the DAO call returns without throwing.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject delete(Map paramMap) {
        BaseResponseObject responseObject=new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("delete error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public QueueCustomer getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        // The DAO builds the Page from whatever paramMap holds.
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<QueueCustomer> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

}
