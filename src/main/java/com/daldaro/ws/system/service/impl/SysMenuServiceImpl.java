/*
 * Manages menu records by turning create and update calls into a BaseResponseObject and passing
 * every read straight to SysMenuDAO. Writes run in the class-level transaction, declared to roll
 * back for any Exception type. The queries marked NOT_SUPPORTED run with no transaction and
 * suspend any transaction the caller already has. Create and update catch their own failures, so
 * callers learn of a failure only through the returned object's status and message, never through
 * a thrown exception.
 */
package com.daldaro.ws.system.service.impl;

import com.daldaro.ws.system.dao.SysMenuDAO;
import com.daldaro.ws.system.service.SysMenuService;
import com.comm.model.TbWebSysMenu;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 菜单服务层
 */
@Service("sysMenuService")
@Transactional(rollbackFor = Exception.class)
public class SysMenuServiceImpl implements SysMenuService {
    @Autowired
    SysMenuDAO sysMenuDAO;

    @Override
    public BaseResponseObject create(Map paramMap) {
        // Status starts false, so any path that skips the success line below reports failure.
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // The parameter map goes to the DAO unchanged, and no keys are checked here.
            sysMenuDAO.create(paramMap);
            // Reached only if the DAO call returned without throwing.
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
            // The finally block still runs before this return completes, so a failed call also
            // ends with an empty response code.
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            sysMenuDAO.update(paramMap);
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
     * NOT_SUPPORTED makes this read run outside any transaction, and the DAO result, null or not,
     * is returned as is.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public TbWebSysMenu getById(Long id) {
        return sysMenuDAO.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return sysMenuDAO.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<TbWebSysMenu> getList(Map paramMap) {
        return sysMenuDAO.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return sysMenuDAO.getCount(paramMap);
    }

    /**
     * This method does not override propagation, so it joins or opens the class-level transaction.
     * It takes an int id, while getById takes a Long.
     */
    @Override
    public List<TbWebSysMenu> querySameLevelById(int id){
    	return this.sysMenuDAO.querySameLevelById(id);
    }
}
