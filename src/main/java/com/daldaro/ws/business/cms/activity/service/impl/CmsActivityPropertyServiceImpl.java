/*
 * Service over CmsActivityPropertyDAO with the same create, update and read pattern as the other
 * activity services, plus getMapList, which turns the DAO's entity list into a response map.
 * Writes run in the class-level transaction, which rolls back on any Exception that reaches it.
 * Reads are marked NOT_SUPPORTED, so any caller transaction is suspended while they run.
 */
package com.daldaro.ws.business.cms.activity.service.impl;

import com.daldaro.ws.business.cms.activity.dao.CmsActivityPropertyDAO;
import com.daldaro.ws.business.cms.activity.service.CmsActivityPropertyService;
import com.comm.model.CmsActivityProperty;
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

@Service("cmsActivityPropertyService")
@Transactional(rollbackFor = Exception.class)
public class CmsActivityPropertyServiceImpl implements CmsActivityPropertyService{

	@Autowired
	CmsActivityPropertyDAO dao;
	
	/**
	 * Status is set true only after dao.create returns, and its result is stored as responsePk. A
	 * thrown exception is printed and swallowed here, leaving status false.
	 */
	public Map create(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("新增==活动信息==表成功");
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
			responseObject.setResponseMessage("更新==活动信息==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsActivityProperty getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}


	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		// Starts from status false, and each path below sets the status explicitly.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			List<Map> respList = new ArrayList<Map>();
			List<CmsActivityProperty> list = null;
			list = dao.getList(paramMap);
			// Each entity is converted into its own map, so the response carries plain maps rather
			// than model objects. A null or empty DAO result leaves respList empty.
			if (!CollectionUtils.isEmpty(list)) {
				for (CmsActivityProperty bo : list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			Map response = new HashMap();
			// An empty result gives status false with an empty data map, so status alone does not
			// separate "no rows" from an exception. With rows, the data map holds them under the
			// key "list".
			if (!CollectionUtils.isEmpty(respList)) {
				response.put("list", respList);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseStatus(false);
			}
			responseObject.setResponseData(response);
		}catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
		
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
