/*
 * Exposes hospital attachment records through a transactional Spring service that passes every
 * call straight to the injected DAO. The write methods create and update wrap the DAO call in a
 * BaseResponseObject. That object starts with a false status and flips to true only when the DAO
 * returns without throwing, so callers read the outcome from the object rather than from an
 * exception. The four read methods return the DAO result unchanged and opt out of transactions.
 */
package com.daldaro.ws.business.comm.data.hospital.service.impl;

import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalAttachmentDAO;
import com.daldaro.ws.business.comm.data.hospital.service.CommDataHospitalAttachmentService;
import com.comm.model.CommDataHospitalAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医院附件
 */
@Service("commDataHospitalAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class CommDataHospitalAttachmentServiceImpl implements CommDataHospitalAttachmentService {
    @Autowired
    CommDataHospitalAttachmentDAO dao;

    /**
     * @param paramMap 创建医院附件
     * @return
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Failure is the default, so an exception from the DAO leaves the status false and only
        // adds the error message.
        responseObject.setResponseStatus(false);
        try {
            // Whatever dao.create returns is stored as the response key, and the status turns true
            // only after that call comes back.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // Runs on both the success and the failure path, so the response code is always set to
            // an empty string.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * @param paramMap 修改医院附件
     * @return
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The stack trace is printed and swallowed here, so the caller sees a false status
            // with this fixed message instead of an exception.
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * @param id 根据ID查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CommDataHospitalAttachment getById(Long id) {
        // NOT_SUPPORTED makes this read and the ones below run outside a transaction, suspending
        // any transaction the caller holds.
        return dao.getById(id);
    }

    /**
     * @param paramMap 分页查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * @param paramMap 根据条件查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CommDataHospitalAttachment> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    /**
     * @param paramMap 根据条件查询总数
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
