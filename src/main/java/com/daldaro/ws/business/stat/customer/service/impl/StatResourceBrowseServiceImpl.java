/*
 * Exposes the resource-browse statistics DAO as a transactional Spring service whose write methods
 * return plain maps. create and update fill a BaseResponseObject and convert it with
 * MapUtil.transBean2Map, so callers get the bean's properties as map entries rather than the
 * object. Reads suspend any caller transaction and return DAO results unchanged.
 */
package com.daldaro.ws.business.stat.customer.service.impl;

import com.daldaro.ws.business.stat.customer.dao.StatResourceBrowseDAO;
import com.daldaro.ws.business.stat.customer.service.StatResourceBrowseService;
import com.comm.model.StatResourceBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("statResourceBrowseService")
@Transactional
(rollbackFor = Exception.class)
public class StatResourceBrowseServiceImpl implements StatResourceBrowseService {

	@Autowired
	StatResourceBrowseDAO dao;
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Stays false if the DAO throws; the exception is printed and swallowed, and no message is
		// set, so only a success carries message text.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The value returned by the DAO create becomes the response primary key.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==资源浏览统计表==表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Conversion happens after the try block, so a map is returned on both success and
		// failure.
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==资源浏览统计表==表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// NOT_SUPPORTED overrides the class-level transaction, so the read methods run with any caller
	// transaction suspended.
	@Override
	@Transactional
	(propagation = Propagation.NOT_SUPPORTED)
	public StatResourceBrowse getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional
	(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Override
	@Transactional
	(propagation = Propagation.NOT_SUPPORTED)
	public List<StatResourceBrowse> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional
	(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	

}
