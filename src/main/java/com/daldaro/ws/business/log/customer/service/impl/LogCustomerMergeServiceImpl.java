/*
 * Creates, updates and reads customer merge log records by delegating to LogCustomerMergeDAO.
 * create and update catch any exception and report the outcome as a BaseResponseObject flattened
 * to a Map, whose status is true only after the DAO call returns. The read methods return DAO
 * results directly and run with propagation NOT_SUPPORTED, outside any transaction.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerMergeDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerMergeService;
import com.comm.model.LogCustomerMerge;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logCustomerMergeService")
@Transactional(rollbackFor = {Exception.class})
public class LogCustomerMergeServiceImpl implements LogCustomerMergeService {

    @Autowired
    LogCustomerMergeDAO dao;

    @Override
    public Map create(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The value returned by dao.create is stored as the response primary key before the
            // success message and status are set, so a throwing create leaves both unset.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseMessage("创建==会员合并日志==表成功");
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // Status keeps the false value set before the try, so the caller sees failure with no
            // message.
            ex.printStackTrace();

        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The whole paramMap is passed through without checking for an identifying key, so
            // which rows change depends entirely on the DAO.
            dao.update(paramMap);
            responseObject.setResponseMessage("更新==会员合并日志==表成功");
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerMerge getById(Long id) {

        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerMerge> getList(Map paramMap) {

        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }

}
