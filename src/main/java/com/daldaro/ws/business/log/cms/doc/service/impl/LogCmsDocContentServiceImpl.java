/*
 * Spring service over LogCmsDocContentDAO, serving two kinds of callers. getById, getPageList,
 * getList and getCount return the DAO's objects unchanged and run outside any transaction. create,
 * update, getMapList and getMapById return a BaseResponseObject flattened by
 * MapUtil.transBean2Map; the two getMap methods nest each entity as its own Map under "data_list"
 * or "bo_data" inside the response data.
 */
package com.daldaro.ws.business.log.cms.doc.service.impl;

import com.daldaro.ws.business.log.cms.doc.dao.LogCmsDocContentDAO;
import com.daldaro.ws.business.log.cms.doc.service.LogCmsDocContentService;
import com.comm.model.LogCmsDocContent;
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

@Service("logCmsDocContentService")
@Transactional(rollbackFor=Exception.class)
public class LogCmsDocContentServiceImpl implements LogCmsDocContentService {

	@Autowired
	LogCmsDocContentDAO dao;
	
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			responseObject.setResponseStatus(Boolean.FALSE);
			e.printStackTrace();
		} 
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public LogCmsDocContent getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<LogCmsDocContent> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		List<LogCmsDocContent> logCmsDocContent_list = dao.getList(paramMap);
		List<Map> data_list = null;
		Map responseData = new HashMap();
		if(!CollectionUtils.isEmpty(logCmsDocContent_list)){
			data_list = new ArrayList<Map>();
			for(int i = 0 ; i<logCmsDocContent_list.size();i++){
				LogCmsDocContent logCmsDocContent = logCmsDocContent_list.get(i);
				data_list.add(MapUtil.transBean2Map(logCmsDocContent));
			}
			responseData.put("data_list", data_list);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			responseObject.setResponseStatus(Boolean.FALSE);
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		String id = StringTool.getMapString(paramMap, "id");
		LogCmsDocContent logCmsDocContent = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if(logCmsDocContent != null){
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data", MapUtil.transBean2Map(logCmsDocContent));
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// The data map is attached in both branches. A missing row therefore still carries an
		// empty map, unlike getMapList, which leaves the data unset.
		responseObject.setResponseData(responseData);
		
		return MapUtil.transBean2Map(responseObject);
	}

}
