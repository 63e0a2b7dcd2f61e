/*
 * Spring service for config records that forwards every call to the config DAO. The class-wide
 * transaction covers create and update. Both catch any exception and report it through a
 * BaseResponseObject. The four reads use NOT_SUPPORTED and return DAO results as they come.
 */
package com.daldaro.ws.business.comm.data.config.service.impl;

import com.daldaro.ws.business.comm.data.config.dao.CommDataConfigDAO;
import com.daldaro.ws.business.comm.data.config.service.CommDataConfigService;
import com.comm.model.CommDataConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 配置表
 * </P>
 **/
@Service("commDataConfigService")
@Transactional(rollbackFor=Exception.class)
public class CommDataConfigServiceImpl implements CommDataConfigService {
	/**
	 * Injected by Spring; if the class is constructed with new, it stays null and each method
	 * would fail.
	 */
	@Autowired CommDataConfigDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Failure is the default; only a completed DAO call flips status to true.
        responseObject.setResponseStatus(false);
        try {
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("create error");
            return responseObject;
        } finally {
            // finally runs before the catch's return hands back the object, so both successful and
            // failed creates carry an empty code.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

	@Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Only this message tells an update failure apart from a create failure; the stack
            // trace goes to standard error.
            responseObject.setResponseMessage("update error");
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CommDataConfig getById(Long id) {
        return dao.getById(id);    
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CommDataConfig> getList(Map paramMap) {
        return dao.getList(paramMap);
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
        // The DAO yields an int, autoboxed here to the Integer the interface declares.
        return dao.getCount(paramMap);
    }
}
