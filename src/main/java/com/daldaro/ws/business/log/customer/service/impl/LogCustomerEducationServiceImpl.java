/*
 * Manages customer education log records through the injected DAO. Writes and the two Map-building
 * reads wrap their result in a BaseResponseObject and convert it to a Map, so callers see a status
 * flag and, on success, a primary key, a "data_list" of row maps, or a single "bo_data" map.
 * getPageList, getList and getCount return DAO results unchanged under NOT_SUPPORTED propagation,
 * which suspends any caller transaction. create, update, getMapList and getMapById inherit the
 * class-level transaction with rollback on any Exception.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerEducationDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerEducationService;
import com.comm.model.LogCustomerEducation;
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
 * LogCustomerEducation-客户教育
 */
@Service("logCustomerEducationService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerEducationServiceImpl implements LogCustomerEducationService {

    /**
     * Shared by every method; paramMap goes to it as-is, so filter and field keys must match what
     * the DAO reads.
     */
    @Autowired
    LogCustomerEducationDAO dao;

    @Override
    public Map create(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认添加失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // Catching here turns any DAO failure into a FALSE status without a primary key, so the
        // exception never reaches the caller.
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
        // Failure is reported only through the FALSE flag; success means the DAO call returned,
        // whether or not any row changed.
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map getMapList(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        //根据查询LogCustomerEducation信息
        List<LogCustomerEducation> logCustomerEducation_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        //List不为空时，转换为List<Map>
        if(!CollectionUtils.isEmpty(logCustomerEducation_list)){
            dataList = new ArrayList<Map>();
            for (int i=0;i<logCustomerEducation_list.size();i++) {
                LogCustomerEducation logCustomerEducation = logCustomerEducation_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerEducation));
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

    /**
     * The id is read from paramMap as a string and parsed by Long.valueOf, so a non-numeric value
     * throws NumberFormatException before the DAO is called; an id with no row gives FALSE and NO
     * DATA.
     */
    @Override
    public Map getMapById(Map paramMap) {
        //设置返回实体
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        //获取paramMap中的id
        String id = StringTool.getMapString(paramMap,"id");
        //根据id查询LogCustomerEducation
        LogCustomerEducation logCustomerEducation = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        //当LogCustomerEducation存在时，转为map
        if(logCustomerEducation!=null){
            //设置成功
            responseObject.setResponseStatus(Boolean.TRUE);
            // The found record goes under the bo_data key as one map, distinct from the data_list
            // key that getMapList uses.
            responseData.put("bo_data",MapUtil.transBean2Map(logCustomerEducation));
            //设置返回数据
            responseObject.setResponseData(responseData);
        }else{
            //设置失败，并加上错误信息
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * The DAO builds the Page itself; nothing here adds a status wrapper.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerEducation> getList(Map paramMap) { return dao.getList(paramMap); }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

}
