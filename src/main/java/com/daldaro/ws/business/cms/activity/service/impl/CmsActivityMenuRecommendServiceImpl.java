/*
 * Wraps CmsActivityMenuRecommendDAO as a Spring service. The create and update methods run inside
 * the class-wide transaction and report their outcome as a map built from a BaseResponseObject.
 * The four read methods pass the caller's parameter map straight to the DAO with no transaction.
 */
package com.daldaro.ws.business.cms.activity.service.impl;

import com.daldaro.ws.business.cms.activity.dao.CmsActivityMenuRecommendDAO;
import com.daldaro.ws.business.cms.activity.service.CmsActivityMenuRecommendService;
import com.comm.model.CmsActivityMenuRecommend;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("cmsActivityMenuRecommendService")
@Transactional(rollbackFor = Exception.class)
public class CmsActivityMenuRecommendServiceImpl implements CmsActivityMenuRecommendService{

	@Autowired
	CmsActivityMenuRecommendDAO dao;
	
	/**
	 * Status starts false and is set true only after dao.create returns, and the DAO's return
	 * value becomes responsePk. An exception is printed and not rethrown, so it leaves status
	 * false and the caller learns of the failure only through the returned map.
	 */
	public Map create(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==活动菜单对应信息表==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Follows the same pattern as create but records no key. Status is true only if dao.update
	 * returns without throwing.
	 */
	public Map update(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==活动菜单对应信息表==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsActivityMenuRecommend getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}


	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CmsActivityMenuRecommend> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}
}
