/*
 * Serves LogFellowship records by passing requests to LogFellowshipDAO and, for the Map methods,
 * wrapping results in a BaseResponseObject that MapUtil.transBean2Map turns into a plain Map for
 * the caller. The plain read methods return DAO results directly and run outside any transaction.
 * The Map methods run in the class-level transaction and report success or failure through the
 * response status instead of returning null.
 */
package com.daldaro.ws.business.log.fellowship.service.impl;

import com.daldaro.ws.business.log.fellowship.dao.LogFellowshipDAO;
import com.daldaro.ws.business.log.fellowship.service.LogFellowshipService;
import com.comm.model.LogFellowship;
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
 * Any method without its own annotation runs in a transaction that rolls back on any Exception
 * thrown out of it.
 */
@Service("logFellowshipService")
@Transactional(rollbackFor=Exception.class)
public class LogFellowshipServiceImpl implements LogFellowshipService{


	@Autowired
	LogFellowshipDAO dao;

	@Override
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public LogFellowship getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public List<LogFellowship> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}


	@Override
	public Map getMapList(Map paramMap) {
		// Status starts as false with empty strings; only a non-empty list switches it to true.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		List<LogFellowship> logFellowship_list=dao.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		// A null or empty list gives status false with message "NO DATA" and leaves responseData
		// unset.
		if(!CollectionUtils.isEmpty(logFellowship_list)){
			dataList = new ArrayList<Map>();

			for (int i = 0; i < logFellowship_list.size(); i++) {
				LogFellowship logFellowship=logFellowship_list.get(i);
				// Each bean becomes one map, so three rows give a data_list of three maps.
				dataList.add(MapUtil.transBean2Map(logFellowship));
			}
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}


	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		// Status stays false unless dao.create returns; its id becomes responsePk, and an
		// exception is swallowed without logging, so the caller sees only false.
		try{
			Long id=dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex)
		{
			responseObject.setResponseStatus(Boolean.FALSE);
		}

		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject =  new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		// A failure from dao.update is caught and printed, then reported as status false rather
		// than thrown.
		try{
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception  ex)
		{
		    responseObject.setResponseStatus(Boolean.FALSE);
		    ex.printStackTrace();

		}
		return MapUtil.transBean2Map(responseObject);
	}


	@Override
	public Map getMapById(Map paramMap) {

		BaseResponseObject responseObject =  new BaseResponseObject(Boolean.FALSE,"","");
		// Long.valueOf throws NumberFormatException for a non-numeric id, and nothing here catches
		// it.
		String id=StringTool.getMapString(paramMap,"id");
		LogFellowship logFellowship=dao.getById(Long.valueOf(id));

		Map responseData=new HashMap();
		if(logFellowship!=null)
		{
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data",MapUtil.transBean2Map(logFellowship));
		}else
		{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// Unlike getMapList, responseData is set even when no record is found, so the result
		// always carries a data map, empty in that case.
		responseObject.setResponseData(responseData);
		return  MapUtil.transBean2Map(responseObject);
	}

}
