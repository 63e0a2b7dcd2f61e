/*
 * Handles create and update for customer download log records, plus reads, and every operation
 * delegates to the injected DAO. create and update report their outcome as a BaseResponseObject
 * flattened into a Map, which carries the new primary key only after a successful create. The read
 * methods return the DAO's Page, list, count or entity directly and use NOT_SUPPORTED propagation,
 * so they run outside any transaction.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerDownloadDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerDownloadService;
import com.comm.model.LogCustomerDownload;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * LogCustomerDownload-客户下载
 */
@Service("logCustomerDownloadService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerDownloadServiceImpl implements LogCustomerDownloadService {

    /**
     * Every method delegates here, passing paramMap through unchanged.
     */
    @Autowired
    LogCustomerDownloadDAO dao;

    @Override
    public Map create(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认添加失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // DAO exceptions are swallowed into a FALSE status, so callers must check the flag rather
        // than expect an exception; the primary key is set only when the DAO returns without
        // throwing.
        try {
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认修改失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // TRUE here only means the DAO update did not throw; the number of rows changed is not
        // checked.
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerDownload> getList(Map paramMap) { return dao.getList(paramMap); }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

    /**
     * Returns the entity itself rather than a wrapped Map, and whatever the DAO yields for an
     * unmatched id is passed straight through.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerDownload getById(Long id) { return dao.getById(id); }

}
