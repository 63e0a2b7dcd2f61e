/*
 * Manages order-form state records by wrapping a DAO in a Spring service. create and update report
 * their outcome in a BaseResponseObject instead of throwing, while the read methods return the
 * DAO's results unchanged. Writes run in the class-level transaction and reads opt out of it. Each
 * write starts with a false status and sets it to true only after the DAO call returns, so any
 * exception leaves the false status and a short message.
 */
package com.daldaro.ws.business.orderform.service.impl;

import com.daldaro.ws.business.orderform.dao.OrderformStateDAO;
import com.daldaro.ws.business.orderform.service.OrderformStateService;
import com.comm.model.OrderformState;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * rollbackFor = Exception.class extends rollback to checked exceptions, but it acts only on
 * exceptions that leave a method, and create and update catch their own.
 */
@Service("orderformStateService")
@Transactional(rollbackFor = Exception.class)
public class OrderformStateServiceImpl implements OrderformStateService {
    @Autowired
    OrderformStateDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Starting at failure means a DAO exception needs no status change in the catch block;
        // only the message is added.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Long pk = dao.create(paramMap);
            // The DAO's generated key is handed back to the caller, who can then pass it to
            // getById or update.
            responseObject.setResponsePk(pk);
            responseObject.setResponseStatus(Boolean.TRUE);
        }
        catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("create error");
        }
        finally {
            // Because this is in finally, the code is set on both the success and the exception
            // path.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        }
        catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("update error");
        }
        finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * NOT_SUPPORTED runs the read with no transaction and suspends any caller transaction for the
     * length of the call.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public OrderformState getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<OrderformState> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
