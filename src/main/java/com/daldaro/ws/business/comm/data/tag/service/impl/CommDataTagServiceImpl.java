/*
 * Exposes tag records through a Spring service built on the tag DAO, with create and update inside
 * the class-level transaction that rolls back on any Exception, and read methods that suspend
 * transactions. getMapList first rewrites a multi-level "treeLevel" filter into a "treeLevels"
 * list, then turns each tag bean into a map inside a response object. getMapById narrows the same
 * DAO list query to one valid row. getMultiTags queries one tree level at a time and gathers the
 * results into one list.
 */
package com.daldaro.ws.business.comm.data.tag.service.impl;

import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.daldaro.ws.business.comm.data.tag.service.CommDataTagService;
import com.daldaro.ws.business.customer.follow.resource.service.CustomerFollowResourceService;
import com.comm.model.CommDataTag;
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

@Service("commDataTagService")
@Transactional(rollbackFor=Exception.class)
public class CommDataTagServiceImpl implements CommDataTagService {

	@Autowired
	CommDataTagDAO dao;
	
	@Autowired
	CustomerFollowResourceService customerFollowResourceService;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		// Status starts false and only becomes true once dao.create returns; its result becomes
		// the response key.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			// The finally block sets an empty response code whether or not the update failed.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CommDataTag getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataTag> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	public HashMap<String, Object> queryByUnReCommend(Map paramMap){
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("total",dao.queryByUnReCommendCount(paramMap));
        result.put("rows",dao.queryByUnReCommend(paramMap));
        return result;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			List<Map> respList = new ArrayList<Map>();
			String treeLevel = StringTool.getMapString(paramMap, "treeLevel");
			List<CommDataTag> data_list = null;
			// several levels joined by "_" are passed on as a comma list
			if(treeLevel != null && treeLevel.indexOf("_")>0 ) {
				paramMap.put("treeLevels", treeLevel.replace("_", ","));
				paramMap.remove("treeLevel");
			}
			// paramMap has been modified in place, so the caller sees the rewritten keys after
			// this call.
			data_list = dao.getList(paramMap);
			if(!CollectionUtils.isEmpty(data_list)) {
				for (CommDataTag bo : data_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			HashMap responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseStatus(Boolean.TRUE);
			} else {
				// Unlike the school version, an empty result gives status false together with the
				// NO DATA message.
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
			}
			responseObject.setResponseData(responseData);
		} catch (Exception ex) {
			ex.printStackTrace();
			// After an exception responseData is never set, so the returned map carries only the
			// false status and the constructor's empty code and message.
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			// isValid is forced to 1 and paging to the first row only, overwriting any caller
			// values; the record is chosen by whatever other keys the caller put in paramMap.
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CommDataTag> tag_list = dao.getList(paramMap);
			HashMap responseData = new HashMap();
			// respList stays null unless the DAO returns at least one tag.
			List<Map> respList = null;
			if (!CollectionUtils.isEmpty(tag_list)) {
				respList = new ArrayList<Map>();
				for (CommDataTag bo : tag_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseStatus(Boolean.TRUE);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
			}
			
			responseObject.setResponseData(responseData);
		} catch (Exception ex) {
			// On an exception the status keeps its constructor value false and no message is set.
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Recursively queries one level per call, from index i to the end of levels, appending each
	 * batch to result; null result or map are replaced by new ones. For levels {"1","2"} and i 0
	 * it queries treeLevel "1", then "2", then returns at i 2; the map is left holding the last
	 * level, and recursion depth grows by one per level.
	 */
	private List<CommDataTag> getMultiTags(List<CommDataTag> result, Map paramMap, String[] levels, int i) {
		if(result == null) {
			result = new ArrayList<CommDataTag>();
		}
		if(paramMap == null) {
			paramMap = new HashMap<String, Object>();
		}
		String t_level = null;
		if(levels != null && i < levels.length) {
			t_level = levels[i];
			paramMap.put("treeLevel", t_level);
			List<CommDataTag> t_list = dao.getList(paramMap);
			if(t_list != null) {
				result.addAll(t_list);
			}
			i++;
			return this.getMultiTags(result, paramMap, levels, i);
		} else {
			return result;
		}
	}
}
