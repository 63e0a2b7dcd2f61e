/*
 * Manages role-to-menu link records through SysRoleMenuDAO, held in the field sysRoleMenuDAODAO.
 * Create and update report their outcome in a BaseResponseObject: the status stays false unless
 * the DAO call returns normally, and on failure the message names the operation. The generic reads
 * opt out of transactions, while getListByRoleId keeps the class-level one. Exceptions from writes
 * are caught and printed here, so they never leave these methods.
 */
package com.daldaro.ws.system.service.impl;

import com.daldaro.ws.system.dao.SysRoleMenuDAO;
import com.daldaro.ws.system.service.SysRoleMenuService;
import com.comm.model.TbWebSysRoleMenu;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("sysRoleMenuService")
@Transactional(rollbackFor = Exception.class)
public class SysRoleMenuServiceImpl implements SysRoleMenuService {
    @Autowired
    SysRoleMenuDAO sysRoleMenuDAODAO;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Failure is assumed until the DAO call finishes without throwing.
        responseObject.setResponseStatus(false);
        try {
            // The whole parameter map is forwarded without checks, so a missing or wrong key shows
            // up only as a DAO failure.
            sysRoleMenuDAODAO.create(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
            // Returning from the catch still passes through the finally block, so the failed
            // response also gets an empty code.
            return responseObject;
        } finally {
            // Both outcomes leave the code empty; status and message are what tell them apart.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            sysRoleMenuDAODAO.update(paramMap);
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
     * The NOT_SUPPORTED reads here run without a transaction, suspending the caller's if there is
     * one.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public TbWebSysRoleMenu getById(Long id) {
        return sysRoleMenuDAODAO.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return sysRoleMenuDAODAO.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<TbWebSysRoleMenu> getList(Map paramMap) {
        return sysRoleMenuDAODAO.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return sysRoleMenuDAODAO.getCount(paramMap);
    }

    /**
     * No propagation override here, so this lookup by role id runs inside the class-level
     * transaction, unlike the generic reads above.
     */
    @Override
    public List<TbWebSysRoleMenu> getListByRoleId(Long roleId) {
        return sysRoleMenuDAODAO.getListByRoleId(roleId);
    }
}
