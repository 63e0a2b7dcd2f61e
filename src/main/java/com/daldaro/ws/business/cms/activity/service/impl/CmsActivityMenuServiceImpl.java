/*
 * Implements the activity menu service as a Spring bean that passes each call to
 * CmsActivityMenuDAO. Create and update run in the class-level transaction and report their
 * outcome as a map converted from BaseResponseObject, while the read methods return DAO results
 * unchanged.
 */
package com.daldaro.ws.business.cms.activity.service.impl;

import com.daldaro.ws.business.cms.activity.dao.CmsActivityMenuDAO;
import com.daldaro.ws.business.cms.activity.service.CmsActivityMenuService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.CmsActivityMenu;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("cmsActivityMenuService")
@Transactional(rollbackFor = Exception.class)
public class CmsActivityMenuServiceImpl implements CmsActivityMenuService{

	@Autowired
	CmsActivityMenuDAO dao;
	
	public Map create(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		// Status starts false and becomes true only after the DAO call returns, so an exception
		// leaves a map with status false and no message.
		responseObject.setResponseStatus(false);
		try {
			// The id is written into the caller's own map under activityMenuId before the insert,
			// and the same value is returned as the response key.
			Long activityMenuId = DateTimeUtil.uniqueCurrentTimeMillis();
			paramMap.put("activityMenuId", activityMenuId);
			dao.create(paramMap);
			responseObject.setResponsePk(activityMenuId);
			responseObject.setResponseMessage("创建==活动菜单项==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	public Map update(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==活动菜单项==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * NOT_SUPPORTED suspends any caller transaction, so this read and the ones below run outside
	 * it.
	 */
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsActivityMenu getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}


	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CmsActivityMenu> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}
}
