/*
 * Spring service that reads and writes CustomerFellowshipState records through the injected DAO.
 * getById, getPageList, getList and getCount pass the call straight through and run with any
 * current transaction suspended. getMapList, create, update, getMapById and delete run under the
 * class-level transaction instead. They wrap the outcome in a BaseResponseObject and flatten it to
 * a Map with MapUtil.transBean2Map, and responseStatus tells the caller whether the call worked.
 */
package com.daldaro.ws.business.customer.fellowship.service.impl;

import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipStateDAO;
import com.daldaro.ws.business.customer.fellowship.service.CustomerFellowshipStateService;
import com.comm.model.CustomerFellowshipState;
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

@Service("customerFellowshipStateService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFellowshipStateServiceImpl implements CustomerFellowshipStateService {
    @Autowired
    CustomerFellowshipStateDAO dao;

    /**
     * NOT_SUPPORTED suspends any caller transaction, so this lookup and the three after it run
     * outside one.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerFellowshipState getById(Long id) {
        return this.dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return this.dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerFellowshipState> getList(Map paramMap) {
        return this.dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return this.dao.getCount(paramMap);
    }

    /**
     * Lists records and wraps each bean, turned into a map, under "data_list". For example, 3 rows
     * give a data_list of 3 maps and status TRUE. An empty result gives status FALSE, the message
     * "NO DATA" and no data_list.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // This writes into the caller's own map and replaces any isValid the caller sent, so the
        // query always filters on "1".
        paramMap.put("isValid", "1");
        List<CustomerFellowshipState> customerFellowshipState_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        if (!CollectionUtils.isEmpty(customerFellowshipState_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < customerFellowshipState_list.size(); i++) {
                CustomerFellowshipState customerFellowshipState = customerFellowshipState_list.get(i);
                dataList.add(MapUtil.transBean2Map(customerFellowshipState));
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
     * The DAO returns the new key, which goes back as responsePk. Any exception is caught and
     * dropped without logging, so it never leaves this method and the rollbackFor rule is not
     * applied here.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // FALSE is set before the try, so every path that does not reach the success line returns
        // FALSE.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Long id = this.dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            this.dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            // Only update prints the stack trace; create and delete drop the exception without a
            // trace.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Reads "id" from the map as a string and parses it with Long.valueOf, so "42" looks up record
     * 42. An id that cannot be parsed throws NumberFormatException. That exception is not caught,
     * so it propagates and the transaction rolls back. responseData is set even when nothing is
     * found, as an empty map.
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        String id = StringTool.getMapString(paramMap, "id");
        CustomerFellowshipState customerFellowshipState = this.dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        if (customerFellowshipState != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(customerFellowshipState));
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * The whole parameter map goes to the DAO, which decides which record or records to delete.
     */
    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            this.dao.delete(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
