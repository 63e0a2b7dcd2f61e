/*
 * Implements the attachment log service as a Spring bean over the injected DAO. Create and update
 * run in a transaction and report success or failure through a response object that is returned as
 * a map. Reads pass straight through to the DAO.
 */
package com.daldaro.ws.business.log.cms.topic.service.impl;

import com.daldaro.ws.business.log.cms.topic.dao.LogCmsTopicAttachmentDAO;
import com.daldaro.ws.business.log.cms.topic.service.LogCmsTopicAttachmentService;
import com.comm.model.LogCmsTopicAttachment;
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
 * This class-level transaction rolls back on any Exception and covers create and update, while
 * each read method overrides it.
 */
@Service("logCmsTopicAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class LogCmsTopicAttachmentServiceImpl implements LogCmsTopicAttachmentService{

    @Autowired
    LogCmsTopicAttachmentDAO dao;

    @Override
    public Map create(Map paramMap) {
        BaseResponseObject _return = new BaseResponseObject();
        // Status starts false, so if the DAO throws before the last step, the returned map reports
        // failure.
        _return.setResponseStatus(false);
        try {
            // The key returned by the DAO becomes the response pk, and if create throws, the pk
            // and message stay unset.
            _return.setResponsePk(dao.create(paramMap));
            _return.setResponseMessage("创建话题附件日志成功");
            _return.setResponseStatus(true);
        } catch (Exception ex) {
            // The exception is printed and not rethrown, so callers learn of failure only from the
            // status in the returned map.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(_return);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject _return = new BaseResponseObject();
        _return.setResponseStatus(false);
        try {
            dao.update(paramMap);
            _return.setResponseMessage("更新话题附件日志成功");
            _return.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(_return);
    }

    /**
     * NOT_SUPPORTED runs this read without a transaction and suspends any transaction the caller
     * holds.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCmsTopicAttachment getById(Long pk) {
        return dao.getById(pk);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCmsTopicAttachment> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
