/*
 * Serves hospital level records through a transactional Spring service backed by one injected DAO.
 * create and update record their outcome in a BaseResponseObject and then flatten it with
 * MapUtil.transBean2Map, so callers receive a Map rather than the response bean. The plain reads
 * pass DAO results through untouched. getMapList reuses the DAO list query, converts each entity
 * to a Map, and packages the list in the same flattened response shape. All reads are declared
 * NOT_SUPPORTED and so run without a transaction.
 */
package com.daldaro.ws.business.comm.data.hospital.service.impl;

import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalTypeDAO;
import com.daldaro.ws.business.comm.data.hospital.service.CommDataHospitalTypeService;
import com.comm.model.CommDataHospitalType;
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
 * 医院级别Service
 */
@Service("commDataHospitalTypeService")
@Transactional(rollbackFor = Exception.class)
public class CommDataHospitalTypeServiceImpl implements CommDataHospitalTypeService {
    @Autowired
    CommDataHospitalTypeDAO dao;

    /**
     * @param paramMap 创建医院级别
     * @return
     */
    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Stores whatever dao.create returns as the response key; the status and success
            // message are set only after that call returns.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("创建医院级别成功");
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(false);
            responseObject.setResponseMessage("create error");
        } finally {
            responseObject.setResponseCode("");
        }
        // Conversion happens after the finally block, so both outcomes come back in the same map
        // form.
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * @param paramMap 修改医院级别
     * @return
     */
    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseMessage("更新医院级别成功");
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(false);
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * @param id 根据ID查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CommDataHospitalType getById(Long id) {
        // Unlike the write methods, the entity comes back as the DAO gives it, not wrapped in a
        // response map.
        return dao.getById(id);
    }

    /**
     * @param paramMap 分页查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    /**
     * @param paramMap 根据条件查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CommDataHospitalType> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    /**
     * @param paramMap 根据条件查询总数
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * @param paramMap 根据条件查询
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            List<Map> respList = new ArrayList<Map>();
            List<CommDataHospitalType> data_list = dao.getList(paramMap);
            // The emptiness check guards the loop, so a query with no rows simply leaves respList
            // empty.
            if (!CollectionUtils.isEmpty(data_list)) {
                for (CommDataHospitalType bo : data_list) {
                    respList.add(MapUtil.transBean2Map(bo));
                }
            }
            HashMap responseData = new HashMap();
            // For example, three rows yield a data_list of three maps; zero rows leave
            // responseData an empty map and set the message to NO DATA, yet the status still ends
            // true.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
                responseObject.setResponseMessage("NO DATA");
            }
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On an exception the status is false and no response data is attached; unlike create
            // and update, nothing resets the response code, so it keeps the value given to the
            // constructor.
            responseObject.setResponseStatus(false);
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
