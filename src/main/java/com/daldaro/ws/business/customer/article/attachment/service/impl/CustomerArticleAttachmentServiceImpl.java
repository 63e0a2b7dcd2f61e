/*
 * Handles create, update and query calls for customer article attachment records by passing each
 * parameter map straight to the autowired DAO. Writes run inside the class-wide transaction and
 * report their outcome through a BaseResponseObject instead of throwing. The four read methods opt
 * out of transactions and return the DAO's result unchanged.
 */
package com.daldaro.ws.business.customer.article.attachment.service.impl;

import com.daldaro.ws.business.customer.article.attachment.dao.CustomerArticleAttachmentDAO;
import com.daldaro.ws.business.customer.article.attachment.service.CustomerArticleAttachmentService;
import com.comm.model.CustomerArticleAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerArticleAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class CustomerArticleAttachmentServiceImpl implements CustomerArticleAttachmentService {
    /**
     * This is the class's only collaborator, and each method forwards its argument to the DAO
     * method of the same name.
     */
    @Autowired
    CustomerArticleAttachmentDAO dao;

    /**
     * 新增
     *
     * @param paramMap
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts as failure, so an exception thrown before the success assignment leaves it
        // false.
        responseObject.setResponseStatus(false);
        try {
            // The value returned by the DAO insert becomes the response key, and the status turns
            // true only after that call returns.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            // Because the exception is caught here, callers see a failure only as status false
            // with this message, never as a thrown error.
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // This runs on both the success and failure paths, so the code is always set before
            // the response is returned.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * 编辑
     *
     * @param paramMap
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // The DAO's result is not kept, so success here means only that no exception was
            // thrown.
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
     * 根据id获取记录
     *
     * @return 成功：记录 失败：null
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerArticleAttachment getById(Long id) {
        // NOT_SUPPORTED suspends any caller transaction, so this read runs outside it. DAO
        // exceptions are not caught here and reach the caller directly.
        return dao.getById(id);
    }

    /**
     * 根据查询参数获取分页数据
     *
     * @return 成功：分页数据 失败：null
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * 根据查询参数获取列表
     *
     * @return 成功：列表数据 失败：null
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerArticleAttachment> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    /**
     * 根据查询参数获取数量
     *
     * @return 数量
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
