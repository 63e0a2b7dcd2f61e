/*
 * Exposes fellowship sub records as response maps by delegating to FellowshipSubDAO. The plain
 * read methods return the DAO result outside a transaction, while getMapList and getMapById
 * convert beans with MapUtil.transBean2Map and wrap them in a BaseResponseObject that is itself
 * returned as a Map. Write methods catch exceptions and report failure only through the response
 * status.
 */
package com.daldaro.ws.business.fellowship.service.impl;

import com.daldaro.ws.business.fellowship.dao.FellowshipSubDAO;
import com.daldaro.ws.business.fellowship.service.FellowshipSubService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.FellowshipSub;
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

@Service(value = "fellowshipSubService")
@Transactional(rollbackFor = Exception.class)
public class FellowshipSubServiceImpl implements FellowshipSubService {
    /**
     * The only collaborator; every method here delegates its storage work to it.
     */
    @Autowired
    FellowshipSubDAO dao;

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public FellowshipSub getById(Long uuid) {
        return dao.getById(uuid);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<FellowshipSub> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * Lists valid sub records matching paramMap with no attachment step; each bean becomes its own
     * map under "data_list".
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        // Writes into the caller's map, so the "isValid" filter stays in paramMap after the call
        // returns.
        paramMap.put("isValid","1");
        List<FellowshipSub> fellowshipSub_list = dao.getList(paramMap);
        List<Map> dataList = null;
        HashMap responseData = new HashMap();
        if(! CollectionUtils.isEmpty(fellowshipSub_list)){
            dataList = new ArrayList<Map>();
            for (int i = 0; i < fellowshipSub_list.size(); i++) {
                FellowshipSub fellowshipSub = fellowshipSub_list.get(i);
                dataList.add(MapUtil.transBean2Map(fellowshipSub));
            }
            responseData.put("data_list", dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        }else{
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * A time-based id is written into paramMap, but the key returned to the caller is whatever
     * dao.create returns.
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Long fellowshipSubId = DateTimeUtil.uniqueCurrentTimeMillis();
            paramMap.put("fellowshipSubId",fellowshipSubId);
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            // Exceptions stop here, so callers see only a FALSE status and no message.
            responseObject.setResponseStatus(Boolean.FALSE);
        }

        return MapUtil.transBean2Map(responseObject);
    }
    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * Looks up one sub record by the "id" key; on success the bean map sits under "bo_data", not
     * "data_list".
     */
    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        String id = StringTool.getMapString(paramMap, "id");
        // A value that is not a decimal long makes Long.valueOf throw NumberFormatException, which
        // this method does not catch.
        FellowshipSub fellowshipSub = dao.getById(Long.valueOf(id));
        HashMap responseData = new HashMap();
        if (fellowshipSub != null) {
            responseObject.setResponseStatus(Boolean.TRUE);
            responseData.put("bo_data", MapUtil.transBean2Map(fellowshipSub));
        }else{
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // responseData is attached even when nothing was found, so callers then get an empty data
        // map with "NO DATA".
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
    }
    /**
     * Delete failures are swallowed like those of create, without a stack trace, and show only as
     * a FALSE status.
     */
    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }

        return MapUtil.transBean2Map(responseObject);
    }
}
