/*
 * Spring service over the role-config DAO. Create and update run under the class-level transaction
 * and catch DAO failures, reporting them through a BaseResponseObject status flag and message
 * instead of throwing. Reads pass straight to the DAO with transactions suspended. Before
 * querying, getList copies a non-empty visitSiteId into siteId in the caller's map.
 */
package com.daldaro.ws.business.comm.data.role.service.impl;

import com.daldaro.ws.business.comm.data.role.dao.CommDataRoleConfigDAO;
import com.daldaro.ws.business.comm.data.role.service.CommDataRoleConfigService;
import com.comm.model.CommDataRoleConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commDataRoleConfigService")
@Transactional(rollbackFor=Exception.class)
public class CommDataRoleConfigServiceImpl implements CommDataRoleConfigService {

	@Autowired
	CommDataRoleConfigDAO dao;
	

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so the catch path returns false; only a completed dao.create call
		// flips it to true.
		responseObject.setResponseStatus(false);
		try {
			
			Long id = dao.create(paramMap);
			// The key returned by the DAO is handed back to the caller as responsePk.
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
			
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally {
			// Runs on both success and failure, so the code is always the empty string.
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
			responseObject.setResponseMessage("update error");
		}finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
		
	}

	/**
	 * 查询单一记录不支持事务
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CommDataRoleConfig getById(Long id) {
		return dao.getById(id);
	}
	
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CommDataRoleConfig> getList(Map paramMap) {
		
		// This changes the caller's map. A non-empty visitSiteId replaces any existing siteId, so
		// {visitSiteId:"7", siteId:"3"} queries with siteId "7". An empty or absent visitSiteId
		// leaves siteId untouched.
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		if(!StringUtils.isEmpty(visitSiteId)){
			paramMap.put("siteId", visitSiteId);
		}
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
}
