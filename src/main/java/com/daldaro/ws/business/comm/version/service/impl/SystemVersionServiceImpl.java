/*
 * Passes request maps to SystemVersionDAO to create, update and query system version records.
 * create and update wrap the DAO call in a BaseResponseObject whose status turns true only after
 * the DAO returns, while the plain reads return the DAO result as is. getMapList adds keys to the
 * caller's map, lists the matching rows and returns the packed response as a Map.
 */
package com.daldaro.ws.business.comm.version.service.impl;

import com.daldaro.ws.business.comm.version.dao.SystemVersionDAO;
import com.daldaro.ws.business.comm.version.service.SystemVersionService;
import com.comm.model.SystemVersion;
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

/**
 * Methods that set no propagation of their own (create, update and getMapList) run in a
 * transaction that rolls back on any Exception.
 */
@Service("systemVersionService")
@Transactional(rollbackFor = Exception.class)
public class SystemVersionServiceImpl implements SystemVersionService{
    @Autowired
    SystemVersionDAO dao;

    public BaseResponseObject create(Map paramMap){
        BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
        try {
            responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch (Exception ex){
			// Any Exception is printed and turned into a message instead of being rethrown, and
			// the finally block then blanks the response code on both the success and the failure
			// path.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally {
			responseObject.setResponseCode("");
		}
        return  responseObject;
    }

    public BaseResponseObject update(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch (Exception ex){
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally {
			responseObject.setResponseCode("");
		}
    	return  responseObject;
    }
    /**
     * NOT_SUPPORTED makes these four reads run outside any transaction, suspending one that the
     * caller may hold.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public SystemVersion getById(Long id){
        return dao.getById(id);
    }
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap){
        return dao.getPageList(paramMap);
    }
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<SystemVersion> getList(Map paramMap){
        return dao.getList(paramMap);
    }
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap){
        return dao.getCount(paramMap);
    }

    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
        // paramMap is changed in place: visitSiteId is copied to siteId, and isValid=1 is added
        // when versionNo is empty, so {visitSiteId=7} becomes {visitSiteId=7, siteId=7,
        // isValid=1}.
        paramMap.put("siteId",visitSiteId);
        String versionNo = StringTool.getMapString(paramMap,"versionNo");
        if(StringUtils.isEmpty(versionNo)){
            paramMap.put("isValid",1);
        }
        List<SystemVersion> SystemVersion_list = dao.getList(paramMap);
        List<Map> dataList = null;
        Map responseData = new HashMap();
        if(!CollectionUtils.isEmpty(SystemVersion_list)){
            dataList = new ArrayList<Map>();
            for(int i = 0;i<SystemVersion_list.size();i++){
                SystemVersion systemVersion = (SystemVersion)SystemVersion_list.get(i);
                dataList.add(MapUtil.transBean2Map(systemVersion));
            }
            responseData.put("data_list",dataList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
        }else{
            responseObject.setResponseStatus(Boolean.FALSE);
            responseObject.setResponseMessage("NO DATA");
        }
        // The response object itself is passed through MapUtil.transBean2Map, so callers receive a
        // Map rather than a BaseResponseObject.
        return MapUtil.transBean2Map(responseObject);
    }
}
