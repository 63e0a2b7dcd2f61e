/*
 * Spring service for notification-log records that wraps the DAO, so write calls come back as maps
 * built from a response object and read calls pass straight through. Create and update start from
 * a failed status and set success only after the DAO call returns. A DAO exception is printed, and
 * the caller gets the map with status false instead of an exception. Read methods run with
 * transactions not supported, and getMapList turns each loaded entity into a map inside a response
 * envelope.
 */
package com.daldaro.ws.business.log.notify.service.impl;

import com.daldaro.ws.business.log.notify.dao.LogNotifyMessageDAO;
import com.daldaro.ws.business.log.notify.service.LogNotifyMessageService;
import com.comm.model.LogNotifyMessage;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统消息通知日志表Service调用
 */
@SuppressWarnings("all")
@Service("logNotifyMessageService")
@Transactional(rollbackFor = Exception.class)
public class LogNotifyMessageServiceImpl implements LogNotifyMessageService {

    /**
     * Injected DAO that every method below delegates to; it holds no state of its own here.
     */
    @Autowired
    LogNotifyMessageDAO dao;

    @Override
    public Map create(Map paramMap) {
       BaseResponseObject responseObject = new BaseResponseObject();
       // Status starts false, so any exception before the last step leaves the returned map marked
       // as failed.
       responseObject.setResponseStatus(Boolean.FALSE);
       try {
            // The value the DAO returns from create is stored as the response primary key.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseMessage("\u521b\u5efa\u7cfb\u7edf\u6d88\u606f\u901a\u77e5\u65e5\u5fd7\u8868\u6210\u529f");
            // Success is set last, after the key and message, so it is only true when the insert
            // returned normally.
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // The exception is consumed here, so callers see it only as status false with no
            // message.
            ex.printStackTrace();
        }
        // The response bean is flattened into a Map, which is the shape the interface returns.
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
       responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Same flow as create, but update returns nothing, so no primary key is set.
            dao.update(paramMap);
            responseObject.setResponseMessage("\u66f4\u65b0\u7cfb\u7edf\u6d88\u606f\u901a\u77e5\u65e5\u5fd7\u8868\u6210\u529f");
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * NOT_SUPPORTED suspends the class-level transaction, so this read and those below run outside
     * one.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public LogNotifyMessage getById(Long id) {
        return dao.getById(id);
    }


    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }
    
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public List<LogNotifyMessage> getList(Map paramMap) {
        return dao.getList(paramMap);
    }
    
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
    
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public Map getMapList(Map paramMap) {
        // Starts with status false and empty message and data strings.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            List<Map> respList = new ArrayList<>();
            List<LogNotifyMessage> data_list = dao.getList(paramMap);
            // A null or empty list is skipped, so respList stays empty.
            if (!CollectionUtils.isEmpty(data_list)) {
                for (LogNotifyMessage bo : data_list) {
                    respList.add(MapUtil.transBean2Map(bo));
                }
            }
            HashMap responseData = new HashMap<>();
            // The data_list key is added only when rows exist; with zero rows the data is an empty
            // map, the message is "NO DATA" and status is still true.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
                responseObject.setResponseMessage("NO DATA");
            }
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Resets status to false in case the failure came after it was set true.
            responseObject.setResponseStatus(Boolean.FALSE);
        }

        return MapUtil.transBean2Map(responseObject);
    }
}
