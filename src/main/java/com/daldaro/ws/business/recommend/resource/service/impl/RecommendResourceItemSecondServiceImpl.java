/*
 * Service for RecommendResourceItemSecond records that hands each operation to its DAO and wraps
 * the outcome in a BaseResponseObject, which MapUtil.transBean2Map turns into a map for the
 * caller. The write methods catch any exception, print it, and report failure through a false
 * status and a message instead of throwing. The read methods run with NOT_SUPPORTED propagation
 * and return DAO results unchanged. getMapList and getMapById add filter keys to the caller's map,
 * fetch a list, and pass it through getFormatData, which wraps each record in a single-entry map.
 */
package com.daldaro.ws.business.recommend.resource.service.impl;

import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceItemSecondDAO;
import com.daldaro.ws.business.recommend.resource.service.RecommendResourceItemSecondService;
import com.comm.model.RecommendResourceItemSecond;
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
 * Every public method runs in a transaction marked to roll back on any Exception, unless a method
 * below overrides the propagation.
 */
@Service("recommendResourceItemSecondService")
@Transactional(rollbackFor = Exception.class)
public class RecommendResourceItemSecondServiceImpl implements RecommendResourceItemSecondService {

    @Autowired
    RecommendResourceItemSecondDAO dao;

    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false, so it stays false if dao.create throws; only a completed call sets
        // it to true.
        responseObject.setResponseStatus(false);
        try {
            // The value that dao.create returns is stored as the response primary key.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // This runs on both paths, so the code is empty whether the call succeeded or failed.
            responseObject.setResponseCode("");
        }

        return MapUtil.transBean2Map(responseObject);
    }


    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }

        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("delete error");
        } finally {
            responseObject.setResponseCode("");
        }

        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * NOT_SUPPORTED runs the lookup outside any transaction and suspends one the caller may hold.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public RecommendResourceItemSecond getById(Long id) {
        return dao.getById(id);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<RecommendResourceItemSecond> getList(Map paramMap) {
        return dao.getList(paramMap);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Clears records through dao.truncate, with the same false-then-true status handling as
     * create.
     */
    @Override
    public Map truncate() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.truncate();
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            responseObject.setResponseCode("");
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * There is no try block here, so an exception from the DAO reaches the caller. The caller's
     * paramMap is changed: isValid is set to the string 1 before the query.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        paramMap.put("isValid", "1");
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        List<RecommendResourceItemSecond> video_list = dao.getList(paramMap);

        Map responseData = new HashMap();
        List<Map> respList = getFormatData(video_list, useFlag);
        // An empty result still gives status true, with the message NO DATA and an empty
        // responseData map that has no data_list key.
        if (!CollectionUtils.isEmpty(respList)) {
            responseData.put("data_list", respList);
        } else {
            responseObject.setResponseMessage("NO DATA");
        }
        responseObject.setResponseData(responseData);
        responseObject.setResponseStatus(true);
        return MapUtil.transBean2Map(responseObject);
    }


    /**
     * Turns each record into a map that holds it under recommend_resource_item_second and keeps
     * the list order. For example, two records give a list of two one-key maps. A null or empty
     * input returns an empty list, never null.
     */
    public List<Map> getFormatData(List<RecommendResourceItemSecond> video_list, String useFlag) {
        List<Map> respList = new ArrayList<Map>();

        if (!CollectionUtils.isEmpty(video_list) && !CollectionUtils.isEmpty(video_list)) {

            for (RecommendResourceItemSecond cmsVideo : video_list) {
                Map map = new HashMap();
                map.put("recommend_resource_item_second", cmsVideo);
                respList.add(map);
            }
        }
        return respList;
    }

    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            // Overwrites any isValid and window values the caller sent, so the DAO is asked for
            // one row starting at offset 0. The caller's map keeps these values afterwards.
            paramMap.put("isValid", 1);
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            List<RecommendResourceItemSecond> video_list = dao.getList(paramMap);

            Map responseData = new HashMap();
            List<Map> respList = getFormatData(video_list, useFlag);
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
                responseObject.setResponseMessage("NO DATA");
            }
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            // Exceptions are printed and swallowed. If one occurs before the status is set, the
            // response keeps its constructor values and carries no data.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
