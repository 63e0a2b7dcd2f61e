/*
 * Spring service in front of a customer suggestion DAO. Write methods run in the class-level
 * transaction, while reads opt out of transactions and return the DAO result unchanged. Each write
 * starts a BaseResponseObject as failed and sets it to success only after the DAO call returns.
 * The "2" variants and getMapList turn that object into a Map with MapUtil.transBean2Map. Several
 * methods change the caller's map before passing it on.
 */
package com.daldaro.ws.business.customer.suggestion.service.impl;

import com.daldaro.ws.business.customer.suggestion.dao.CustomerSuggestionDAO;
import com.daldaro.ws.business.customer.suggestion.service.CustomerSuggestionService;
import com.comm.model.CustomerSuggestion;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerSuggestionService")
@Transactional(rollbackFor = Exception.class)
public class CustomerSuggestionServiceImpl implements CustomerSuggestionService {

    @Autowired
    CustomerSuggestionDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false, so any exit before the DAO call finishes reports failure.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            MapUtil.changeVisitSiteId(paramMap);
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
            return responseObject;
        } finally {
            // The finally block runs even after the early return in the catch, so the response
            // code is blanked on both the success and the failure path.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Unlike create, the map goes to the DAO without the visit site id step.
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerSuggestion getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerSuggestion> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        // This puts isValid "1" into the caller's own map, overwriting any value it held, before
        // the map is used as the DAO filter.
        paramMap.put("isValid", "1");
        List<CustomerSuggestion> customerSuggestion_list = dao.getList(paramMap);
        List<Map> dataList = null;
        HashMap responseData = new HashMap();
        // For a null or empty list the status stays false and the message is NO DATA, with no
        // response data. For example, three rows give data_list three maps, in DAO order.
        if (!CollectionUtils.isEmpty(customerSuggestion_list)) {
            dataList = new ArrayList<Map>();
            for (int i = 0; i < customerSuggestion_list.size(); i++) {
                CustomerSuggestion customerSuggestion = customerSuggestion_list.get(i);
                dataList.add(MapUtil.transBean2Map(customerSuggestion));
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

    @Override
    public Map create2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            MapUtil.changeVisitSiteId(paramMap);
            // A non-empty sendSiteId replaces siteId after changeVisitSiteId has run, so a sender
            // site given as 12 is stored as siteId 12.
            String siteId = StringTool.getMapString(paramMap, "sendSiteId");
            if (!StringUtils.isEmpty(siteId)) {
                paramMap.put("siteId", siteId);
            }
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // The exception is swallowed with no message or stack trace, and responsePk is left
            // unset.
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The id is read back as a string and stored under the same key. A missing or empty id
            // skips the update and returns status false without any error.
            String id = StringTool.getMapString(paramMap, "id");
            if (!StringUtils.isEmpty(id)) {
                paramMap.put("id", id);
                dao.update(paramMap);
                responseObject.setResponseStatus(Boolean.TRUE);
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
