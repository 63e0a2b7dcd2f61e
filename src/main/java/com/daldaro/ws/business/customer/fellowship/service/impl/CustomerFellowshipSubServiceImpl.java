/*
 * Spring service for CustomerFellowshipSub records that follows the same pattern as the fellowship
 * state service. Plain reads go straight to the DAO with any transaction suspended. The
 * Map-returning methods run in the class transaction, wrap the result in a BaseResponseObject and
 * flatten it to a Map. The one difference is in create, which passes the parameter map through
 * MapUtil.changeVisitSiteId before the insert.
 */
package com.daldaro.ws.business.customer.fellowship.service.impl;

import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipSubDAO;
import com.daldaro.ws.business.customer.fellowship.service.CustomerFellowshipSubService;
import com.comm.model.CustomerFellowshipSub;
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
 * Any Exception that escapes a method without its own annotation rolls back the transaction,
 * checked exceptions included.
 */
@Service("customerFellowshipSubService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFellowshipSubServiceImpl implements CustomerFellowshipSubService {
    @Autowired
    CustomerFellowshipSubDAO dao;

    /**
     * NOT_SUPPORTED runs this read and the next three outside any transaction, suspending the
     * caller's if there is one.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerFellowshipSub getById(Long id) {
        return this.dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return this.dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerFellowshipSub> getList(Map paramMap) {
        return this.dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return this.dao.getCount(paramMap);
    }

    /**
     * Each row becomes a map under "data_list" with status TRUE. With no rows, the caller gets
     * status FALSE and "NO DATA".
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // Overwrites the caller's isValid in the caller's own map, so the filter is "1" whatever
        // was sent.
        paramMap.put("isValid", "1");
        List<CustomerFellowshipSub> customerFellowshipSub_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        if (!CollectionUtils.isEmpty(customerFellowshipSub_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < customerFellowshipSub_list.size(); i++) {
                CustomerFellowshipSub customerFellowshipSub = customerFellowshipSub_list.get(i);
                dataList.add(MapUtil.transBean2Map(customerFellowshipSub));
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
     * A failure in either changeVisitSiteId or the insert is swallowed and only shows as status
     * FALSE with no responsePk.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // This runs on the caller's map before the DAO sees it. Because it sits inside the
            // try, an exception from it means the insert is never attempted.
            MapUtil.changeVisitSiteId(paramMap);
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
            // Failures here print a stack trace before status FALSE is returned.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Long.valueOf turns the "id" string into the key, so "7" fetches record 7. A value that
     * cannot be parsed throws out of the method uncaught. If the record is absent, bo_data is left
     * out and responseData stays empty.
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        String id = StringTool.getMapString(paramMap, "id");
        CustomerFellowshipSub customerFellowshipSub = this.dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        if (customerFellowshipSub != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(customerFellowshipSub));
        } else {
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Exceptions from the DAO are caught, so the caller sees status FALSE rather than an error.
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
