/*
 * Records and reads customer video-course browse log entries by delegating every call to an
 * injected DAO. The create and update methods run inside the class-level transaction, which is
 * declared to roll back on any Exception, and report their outcome in a BaseResponseObject instead
 * of throwing. The four read methods suspend any surrounding transaction and return the DAO result
 * unchanged.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerBrowseVcDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerBrowseVcService;
import com.comm.model.LogCustomerBrowseVc;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>Title:用户访问视频课程日志信息接口实现</p>
 */
@Service("logCustomerBrowseVcService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerBrowseVcServiceImpl implements LogCustomerBrowseVcService {
    /**
     * Injected by Spring; each method forwards its parameter map or id to this DAO.
     */
    @Autowired
    LogCustomerBrowseVcDAO dao;

    /**
     * 新增
     *
     * @param paramMap
     * @return BaseResponseObject:responseStatus(true/false) responseCode() responseMessage() responsePk(主键)
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false so that any exception before the success line leaves the response
        // marked failed.
        responseObject.setResponseStatus(false);
        try {
                // The key returned by the DAO is stored before status becomes true; if create
                // throws, neither is set.
                responseObject.setResponsePk(dao.create(paramMap));
                responseObject.setResponseStatus(true);

        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is caught here, so callers read failure from the status and message
            // rather than from a thrown error.
            responseObject.setResponseMessage("create error");
        } finally {
            // Runs on both paths, so the code is always an empty string.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * 更新
     *
     * @param paramMap
     * @return BaseResponseObject
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Status only turns true if this call returns without throwing.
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
     * 按主键查询，不在事务中执行
     *
     * @param id
     * @return LogCustomerBrowseVc对象
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerBrowseVc getById(Long id) {
        return dao.getById(id);
    }

    /**
     * 描述：分页查询
     *
     * @param paramMap 查询条件
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * As with the other reads, NOT_SUPPORTED runs the query without a transaction.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerBrowseVc> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
