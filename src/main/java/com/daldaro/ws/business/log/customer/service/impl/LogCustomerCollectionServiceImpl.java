/*
 * Exposes create, update and read operations for customer collection log rows through a single
 * DAO. The write methods and getMapList and getMapById wrap their results in a BaseResponseObject
 * converted to a Map, with status true only when the DAO call succeeds or finds data. The paged,
 * list and count reads return raw DAO results outside a transaction.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerCollectionDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerCollectionService;
import com.comm.model.LogCustomerCollection;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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
 * <p>Title:日志客户收藏接口实现</p>
 */
@Service("logCustomerCollectionService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerCollectionServiceImpl implements LogCustomerCollectionService {
    /**
     * The only data source; every method passes its parameter map to it unchanged.
     */
    @Autowired
    LogCustomerCollectionDAO dao;

    /**
     * 新增
     *
     * @param paramMap
     * @return BaseResponseObject:responseStatus(true/false) responseCode() responseMessage() responsePk(主键)
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The map goes to the insert as given. Any exception is swallowed without printing and
            // gives status false with no primary key.
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 更新
     *
     * @param paramMap
     * @return BaseResponseObject
     */
    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // No key is required here, unlike the browse update; whatever the map holds is sent to
            // the DAO.
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 描述：查询所有列
     *
     * @param paramMap 查询条件
     * @return
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // This query is not in a try block, so a DAO exception reaches the caller instead of a
        // false status.
        List<LogCustomerCollection> logCustomerCollection_list = dao.getList(paramMap);
        List<Map> dataList = null;
        HashMap responseData = new HashMap();
        if (!CollectionUtils.isEmpty(logCustomerCollection_list)) {
            dataList = new ArrayList<Map>();
            // Each entity is converted to a Map under "data_list". An empty or null result returns
            // status false with "NO DATA" and no responseData.
            for (int i = 0; i < logCustomerCollection_list.size(); i++) {
                LogCustomerCollection logCustomerCollection = logCustomerCollection_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerCollection));
            }
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * 描述：根据ID查询
     *
     * @param paramMap 查询条件
     * @return
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // A missing or non-numeric id makes Long.valueOf throw, and with no try block that
        // exception reaches the caller.
        String id = StringTool.getMapString(paramMap, "id");
        LogCustomerCollection logCustomerCollection = dao.getById(Long.valueOf(id));
        HashMap responseData = new HashMap();
        if (logCustomerCollection != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            // A found row is returned under "bo_data"; otherwise the status is false with "NO
            // DATA".
            responseData.put("bo_data", MapUtil.transBean2Map(logCustomerCollection));
            responseObject.setResponseData(responseData);
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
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
        // Like getList and getCount below, this passes the map straight to the DAO outside any
        // transaction.
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerCollection> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
