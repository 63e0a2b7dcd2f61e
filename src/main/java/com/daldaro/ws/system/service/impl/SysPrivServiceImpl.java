/*
 * Manages privilege records in the same way as the menu service. Create and update wrap a
 * SysPrivDAO call in a BaseResponseObject whose status is true only when that call returns
 * normally. The read methods hand the DAO result back unchanged and run with no transaction.
 * Writes use the class-level transaction, declared to roll back for any Exception, but exceptions
 * caught inside create and update do not reach the caller.
 */
package com.daldaro.ws.system.service.impl;

import com.daldaro.ws.system.dao.SysPrivDAO;
import com.daldaro.ws.system.service.SysPrivService;
import com.comm.model.TbWebSysPriv;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("sysPrivService")
@Transactional(rollbackFor = Exception.class)
public class SysPrivServiceImpl implements SysPrivService {
    @Autowired
    SysPrivDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Failure is the default, so only a DAO call that completes normally flips this to true.
        responseObject.setResponseStatus(false);
        try {
            dao.create(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is printed rather than rethrown, and this fixed text is the only
            // failure detail the caller receives.
            responseObject.setResponseMessage("create error");
            return responseObject;
        } finally {
            // Runs on success and on the early return from the catch block alike, so the response
            // code is always empty.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * Propagation NOT_SUPPORTED suspends any caller transaction for the length of this lookup.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public TbWebSysPriv getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<TbWebSysPriv> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
