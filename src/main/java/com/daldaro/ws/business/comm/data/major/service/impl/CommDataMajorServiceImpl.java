/*
 * Spring service over CommDataMajorDAO that turns DAO calls into response objects or plain maps.
 * The write methods create and update catch every exception and report the outcome through a
 * BaseResponseObject instead of throwing. The read methods marked NOT_SUPPORTED run outside the
 * class-level transaction. queryByUnReCommend and getMapList build map-shaped results for callers
 * that expect keyed data rather than model objects.
 */
package com.daldaro.ws.business.comm.data.major.service.impl;

import com.daldaro.ws.business.comm.data.major.dao.CommDataMajorDAO;
import com.daldaro.ws.business.comm.data.major.service.CommDataMajorService;
import com.comm.model.CommDataMajor;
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

@Service(value = "commDataMajorService")
@Transactional(rollbackFor = Exception.class)
public class CommDataMajorServiceImpl implements CommDataMajorService {

	@Autowired
	CommDataMajorDAO dao;
	
	public BaseResponseObject create(Map map) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts FALSE, so any exception from the DAO leaves it false; only a returned key
		// flips it to TRUE.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long pk = this.dao.create(map);
            responseObject.setResponsePk(pk);
            responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
            responseObject.setResponseMessage("create error");
		} finally{
            // The finally block sets an empty response code on both success and failure.
            responseObject.setResponseCode("");
        }
		return responseObject;
	}

	public BaseResponseObject update(Map map) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
		try {
			this.dao.update(map);
            responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
            responseObject.setResponseMessage("update error");
		} finally{
            responseObject.setResponseCode("");
        }
		return responseObject;
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataMajor getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map map) {
		return dao.getPageList(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataMajor> getList(Map map) {
		// These keys overwrite any paging values the caller put in the map, so the DAO returns all
		// matching rows from offset 0. The caller's map is changed in place.
		map.put("firstResult", 0);
		map.put("maxResult", Integer.MAX_VALUE);
		return dao.getList(map);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map map) {
		return dao.getCount(map);
	}

	/**
	 * This method lacks NOT_SUPPORTED, so both queries run inside the class-level transaction.
	 * They receive the same map, so "total" and "rows" use the same criteria.
	 */
	public HashMap<String, Object> queryByUnReCommend(Map map) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("total", dao.queryByUnReCommendCount(map));
		result.put("rows", dao.queryByUnReCommend(map));
		return result;
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map map) {
		BaseResponseObject responseObject = new BaseResponseObject(
                Boolean.FALSE, "", "");
		try{
			List<Map> respList = new ArrayList<Map>();
			// Unlike getList, the map is passed unchanged, so any paging keys from the caller
			// still apply.
			List<CommDataMajor> data_list = dao.getList(map);
			if(!CollectionUtils.isEmpty(data_list)){
				for(CommDataMajor bo : data_list){
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			HashMap responseData = new HashMap();
			if(!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list", respList);
			}else{
				// An empty result still ends with status TRUE, with this message and an empty
				// responseData that has no "data_list" key.
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		// The response object is flattened to a Map, so callers read its properties as keys.
		return MapUtil.transBean2Map(responseObject);
	}
}
