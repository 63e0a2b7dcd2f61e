/*
 * Handles conference sub records by passing each operation to ConferenceSubDAO, wrapping writes in
 * a BaseResponseObject. Create and update run in the class-wide transaction and catch their own
 * failures, so callers learn the outcome from the response status rather than from a thrown
 * exception. The read methods return DAO results unchanged, and getMapList builds on getList to
 * turn valid rows into nested maps for a response payload.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.cms.conference.dao.ConferenceSubDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceSubService;
import com.comm.model.ConferenceSub;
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

@Service("conferenceSubService")
@Transactional(rollbackFor = Exception.class)
public class ConferenceSubServiceImpl implements ConferenceSubService {

    @Autowired
    ConferenceSubDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false so every failure path leaves it false; it turns true only after the
        // DAO call returns.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The DAO's return value becomes the response primary key; if the call throws, no key
            // is set.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // Runs on success and failure alike, so the code ends up as the empty string either
            // way.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * NOT_SUPPORTED makes these reads run without a transaction, suspending any the caller has
     * open.
     */
    @Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
    public ConferenceSub getById(Long id) {

        return dao.getById(id);
    }

    @Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {

        return dao.getPageList(paramMap);
    }

    @Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
    public List<ConferenceSub> getList(Map paramMap) {

        return dao.getList(paramMap);
    }

    @Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {

        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        List<Map> respList = new ArrayList<Map>();
        // Written into the caller's own map before the try, so the filter remains after return,
        // and a null map throws here instead of being reported in the response.
        paramMap.put("isValid", 1);
        try {
            Map responseData = new HashMap();
            List<ConferenceSub> conference_sub_list = getList(paramMap);

            // An empty or null list skips the loop, giving an empty data_list with status true.
            if (!CollectionUtils.isEmpty(conference_sub_list)) {
                for (ConferenceSub conference_sub : conference_sub_list) {
                    Map map = new HashMap();
                    // Each row becomes a map nested under the key conference_sub, so the list
                    // holds one map of the form {conference_sub: {...}} per row.
                    map.put("conference_sub", MapUtil.transBean2Map(conference_sub));
                    respList.add(map);
                }
            }
            responseData.put("data_list", respList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // Unlike create and update, failure here sets the code to exception and leaves the
            // message unset.
            responseObject.setResponseCode("exception");
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        // The response object is flattened to a map, so callers receive its fields as map entries.
        return MapUtil.transBean2Map(responseObject);
    }
}
