/*
 * Handles customer fellowship log records through the injected DAO, both as raw results and as
 * status-wrapped Maps. getById, getPageList, getList and getCount hand back DAO output directly
 * under NOT_SUPPORTED propagation, outside any transaction. getMapList, create, update and
 * getMapById build a BaseResponseObject and flatten it with MapUtil.transBean2Map, exposing a
 * status flag and a primary key, "data_list" or "bo_data". Unlike the sibling services, update
 * prints the caught stack trace, and getMapById attaches its response-data map even when nothing
 * is found.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerFellowshipDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerFellowshipService;
import com.comm.model.LogCustomerFellowship;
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
 * LogCustomerFellowship-客户Fellowship
 */
@Service("logCustomerFellowshipService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerFellowshipServiceImpl implements LogCustomerFellowshipService {

    /**
     * Every method routes through this DAO, passing paramMap unchanged.
     */
    @Autowired
    LogCustomerFellowshipDAO dao;

    /**
     * Returns the entity unwrapped; whatever the DAO yields for an unmatched id reaches the caller
     * as-is.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public LogCustomerFellowship getById(Long id) { return dao.getById(id); }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerFellowship> getList(Map paramMap) { return dao.getList(paramMap); }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        //根据查询LogCustomerFellowship信息
        List<LogCustomerFellowship> logCustomerFellowship_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        //List不为空时，转换为List<Map>
        if(!CollectionUtils.isEmpty(logCustomerFellowship_list)){
            dataList = new ArrayList<Map>();
            for (int i=0;i<logCustomerFellowship_list.size();i++) {
                LogCustomerFellowship logCustomerFellowship = logCustomerFellowship_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerFellowship));
            }
            responseData.put("data_list",dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        }else{
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map create(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认添加失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // A DAO exception is caught and becomes a FALSE status with no primary key, so callers
        // check the flag instead of handling an exception.
        try {
            Long id = dao.create(paramMap);
            responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认修改失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // TRUE means only that the DAO update returned normally; the count of changed rows is not
        // examined.
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            // The stack trace is printed, but the method still returns the FALSE status rather
            // than rethrowing.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * Parses the id from paramMap with Long.valueOf, so a non-numeric id throws
     * NumberFormatException before any lookup; otherwise a missing row produces FALSE with NO
     * DATA.
     */
    @Override
    public Map getMapById(Map paramMap) {
        //设置返回实体
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        //获取paramMap中的id
        String id = StringTool.getMapString(paramMap,"id");
        //根据id查询LogCustomerFellowship
        LogCustomerFellowship logCustomerFellowship = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        //当LogCustomerFellowship存在时，转为map
        if(logCustomerFellowship!=null){
            //设置成功
            responseObject.setResponseStatus(Boolean.TRUE);
            // On success, the entity map is stored under bo_data in the map that is attached
            // below.
            responseData.put("bo_data",MapUtil.transBean2Map(logCustomerFellowship));
        }else{
            //设置失败，并加上错误信息
            responseObject.setResponseStatus(Boolean.FALSE);
            // On the not-found path, responseData stays an empty HashMap, and that empty map is
            // still attached below, so callers get an empty data map rather than none.
            responseObject.setResponseMessage("NO DATA");
        }
        //设置返回数据
        responseObject.setResponseData(responseData);
        return MapUtil.transBean2Map(responseObject);
    }

}
