/*
 * Handles create, update and read operations for customer continuing-education log records, and
 * every operation goes to the injected DAO. create, update, getMapList and getMapById record their
 * outcome in a BaseResponseObject and flatten it into a Map with MapUtil.transBean2Map. The caller
 * then reads a status flag plus, on success, the new primary key or a data map under "data_list"
 * or "bo_data". getPageList, getList and getCount return DAO results unwrapped with NOT_SUPPORTED
 * propagation, so they run outside any transaction and suspend one the caller holds. The other
 * methods inherit the class-level transaction that is set to roll back on any Exception.
 */
package com.daldaro.ws.business.log.customer.service.impl;

import com.daldaro.ws.business.log.customer.dao.LogCustomerContinuingEducationDAO;
import com.daldaro.ws.business.log.customer.service.LogCustomerContinuingEducationService;
import com.comm.model.LogCustomerContinuingEducation;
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
 * LogCustomerContinuingEducation-客户继续教育
 */
@Service("logCustomerContinuingEducationService")
@Transactional(rollbackFor = Exception.class)
public class LogCustomerContinuingEducationServiceImpl implements LogCustomerContinuingEducationService {

    /**
     * Every method delegates to this DAO and passes paramMap through unchanged, so the keys
     * callers put in it are the ones the DAO's queries read.
     */
    @Autowired
    LogCustomerContinuingEducationDAO dao;

    @Override
    public Map create(Map paramMap) {
        //设置返回数据
        BaseResponseObject responseObject = new BaseResponseObject();
        //默认添加失败
        responseObject.setResponseStatus(Boolean.FALSE);
        // A DAO failure is caught here rather than rethrown, so the caller receives a FALSE status
        // with no primary key instead of an exception.
        try {
            Long id = dao.create(paramMap);
            // The key returned by the DAO is stored before the status flips to TRUE, so a
            // successful response carries it.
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
        // As in create, any exception ends as a FALSE status; no affected-row count is checked, so
        // TRUE only means the DAO call did not throw.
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
        //根据查询LogCustomerContinuingEducation信息
        List<LogCustomerContinuingEducation> logCustomerContinuingEducation_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        //List不为空时，转换为List<Map>
        if(!CollectionUtils.isEmpty(logCustomerContinuingEducation_list)){
            dataList = new ArrayList<Map>();
            for (int i=0;i<logCustomerContinuingEducation_list.size();i++) {
                LogCustomerContinuingEducation logCustomerContinuingEducation = logCustomerContinuingEducation_list.get(i);
                dataList.add(MapUtil.transBean2Map(logCustomerContinuingEducation));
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
     * The id read from paramMap is parsed with Long.valueOf before the DAO call, so a non-numeric
     * id throws NumberFormatException out of this method; a valid id with no matching row gives
     * FALSE with NO DATA.
     */
    @Override
    public Map getMapById(Map paramMap) {
        //设置返回实体
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        //获取paramMap中的id
        String id = StringTool.getMapString(paramMap,"id");
        //根据id查询LogCustomerContinuingEducation
        LogCustomerContinuingEducation logCustomerContinuingEducation = dao.getById(Long.valueOf(id));
        Map responseData = new HashMap();
        //当LogCustomerContinuingEducation存在时，转为map
        if(logCustomerContinuingEducation!=null){
            //设置成功
            responseObject.setResponseStatus(Boolean.TRUE);
            // The single entity goes under bo_data, unlike getMapList, which returns a list under
            // data_list.
            responseData.put("bo_data",MapUtil.transBean2Map(logCustomerContinuingEducation));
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
     * Paging is done entirely by the DAO, and its Page is handed back without a response wrapper.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<LogCustomerContinuingEducation> getList(Map paramMap) { return dao.getList(paramMap); }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

}
