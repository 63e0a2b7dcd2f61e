/*
 * Implements the tag log service as a Spring bean over the injected tag DAO, with the same shape
 * as the attachment service. Create and update run transactionally and wrap the outcome in a
 * response object returned as a map. Lookups, pages, lists and counts go straight to the DAO.
 */
package com.daldaro.ws.business.log.cms.topic.service.impl;

import com.daldaro.ws.business.log.cms.topic.dao.LogCmsTopicTagDAO;
import com.daldaro.ws.business.log.cms.topic.service.LogCmsTopicTagService;
import com.comm.model.LogCmsTopicTag;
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
 * Rollback is configured for any Exception on the write methods, and the read methods below
 * replace this setting with NOT_SUPPORTED.
 */
@Service("logCmsTopicTagService")
@Transactional(rollbackFor = Exception.class)
public class LogCmsTopicTagServiceImpl implements LogCmsTopicTagService{

    @Autowired
    LogCmsTopicTagDAO dao;

    @Override
    public Map create(Map paramMap) {
        BaseResponseObject _return = new BaseResponseObject();
        // Defaulting to false means a DAO exception leaves the map marking the create as failed.
        _return.setResponseStatus(false);
        try {
            // If the DAO returns a key, it is stored before the message and the true status are
            // set.
            _return.setResponsePk(dao.create(paramMap));
            _return.setResponseMessage("创建==话题tag日志==成功");
            _return.setResponseStatus(true);
        } catch (Exception ex) {
            // The caught exception is only printed, so the method still returns a map, with status
            // false.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(_return);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject _return = new BaseResponseObject();
        _return.setResponseStatus(false);
        try {
            // Update yields no key, so the returned map carries only the message and status on
            // success.
            dao.update(paramMap);
            _return.setResponseMessage("更新==话题tag日志==成功");
            _return.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(_return);
    }

    /**
     * Reads run outside any transaction, and a caller's transaction is suspended while they
     * execute.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCmsTopicTag getById(Long pk) {
        return dao.getById(pk);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCmsTopicTag> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
