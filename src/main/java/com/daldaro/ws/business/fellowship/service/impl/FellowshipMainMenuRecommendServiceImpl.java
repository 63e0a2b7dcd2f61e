/*
 * Serves recommended main menu entries by wrapping FellowshipMainMenuRecommendDAO. Typed reads
 * pass straight through. getMapList and getMapById both fetch rows through getList, reshape them
 * with getFormatData and return a BaseResponseObject converted to a Map. Create and update turn
 * exceptions into a false status.
 */
package com.daldaro.ws.business.fellowship.service.impl;

import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuRecommendDAO;
import com.daldaro.ws.business.fellowship.service.FellowshipMainMenuRecommendService;
import com.comm.model.FellowshipMainMenuRecommend;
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

@Service("fellowshipMainMenuRecommendService")
@Transactional(rollbackFor = Exception.class)
public class FellowshipMainMenuRecommendServiceImpl implements FellowshipMainMenuRecommendService{

	@Autowired
	FellowshipMainMenuRecommendDAO dao;
	
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
    public FellowshipMainMenuRecommend getById(Long id){
		return dao.getById(id);
	}

	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public List<FellowshipMainMenuRecommend> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject =new BaseResponseObject(Boolean.FALSE,"","");
		String useFlag = StringTool.getMapString(paramMap,"useFlag");
		// isValid goes into the caller's map as the string 1, whereas getMapById puts the Integer
		// 1 under the same key.
		paramMap.put("isValid", "1");
		List<FellowshipMainMenuRecommend> fellowshipMainMenu_list = this.dao.getList(paramMap);
		Map responseData =new HashMap();
		List<Map> respList = getFormatData(fellowshipMainMenu_list,useFlag);
		// getFormatData never returns null, so this test only checks whether the DAO returned any
		// rows.
		if(!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list",respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}
	
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		Long id =null;
		try {
			// On success the generated id is returned as responsePk. Any exception leaves the
			// status false with no key and no message, and update also prints the stack trace.
			id = this.dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			this.dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}
	
	/**
	 * This reads no id itself. It runs the same getList call as getMapList, adds firstResult 0 and
	 * maxResult 1 to the caller's filters, and wraps the result under data_list rather than
	 * bo_data.
	 */
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject(Boolean.FALSE,"","");
		// These puts change the caller's map, so the paging keys remain set after the call.
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 1);
		String useFlag = StringTool.getMapString(paramMap,"useFlag");
		List<FellowshipMainMenuRecommend> fellowshipMainMenu_list = this.dao.getList(paramMap);
		Map responseData =new HashMap();
		List<Map> respList = getFormatData(fellowshipMainMenu_list,useFlag);
		if(!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list",respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return (MapUtil.transBean2Map(responseObject));
	}
	
	
	/**
	 * Wraps each entity in a one-entry map whose key is fellowshipMainMenuRecommend and whose
	 * value is dao.formatMap of that entity, so two rows give a list of two such maps. A null or
	 * empty input gives an empty list, never null.
	 */
	public List<Map> getFormatData(List<FellowshipMainMenuRecommend> fellowshipMainMenu_list,String useFlag) {
		List<Map> respList =new ArrayList<Map>();
		
		if(!CollectionUtils.isEmpty(fellowshipMainMenu_list)){
			Map map =null;
			for( FellowshipMainMenuRecommend fellowshipMainMenu: fellowshipMainMenu_list){
				map =new HashMap();
				map.put("fellowshipMainMenuRecommend", dao.formatMap(fellowshipMainMenu));
				respList.add(map);
			}
		}else{
			respList =new ArrayList<Map>();
		}
		return respList;
	}

}
