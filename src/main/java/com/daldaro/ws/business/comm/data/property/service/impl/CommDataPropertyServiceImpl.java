/*
 * Implements the property service over CommDataPropertyDAO, turning each status response into a
 * map with MapUtil.transBean2Map. The class runs in a transaction rolled back on any Exception,
 * but most reads opt out with NOT_SUPPORTED. Writes catch their own exceptions and report failure
 * through responseStatus instead of throwing. getMapList and getMapById adjust the caller's
 * parameter map before querying and return rows under data_list.
 */
package com.daldaro.ws.business.comm.data.property.service.impl;

import com.daldaro.ws.business.comm.data.property.dao.CommDataPropertyDAO;
import com.daldaro.ws.business.comm.data.property.service.CommDataPropertyService;
import com.comm.model.CommDataProperty;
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

@Service("commDataPropertyService")
@Transactional(rollbackFor = { Exception.class })
public class CommDataPropertyServiceImpl implements CommDataPropertyService {

	@Autowired
	CommDataPropertyDAO dao;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so a DAO failure leaves it false with no message; on success the
		// new key from the DAO becomes responsePk.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("创建属性成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		// The response bean is flattened to a map so the resource can return it as JSON.
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// No key is returned for updates; only status and message are set.
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("更新属性成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataProperty getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataProperty> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			List<Map> respList = new ArrayList<Map>();
			String treeLevel = StringTool.getMapString(paramMap, "treeLevel");
			List<CommDataProperty> data_list = null;
			// A treeLevel with an underscore after its first character becomes comma-separated
			// treeLevels and the original key is removed from the caller's map, e.g. "1_2" becomes
			// "1,2"; "1" or "_1" stay as treeLevel.
			if (treeLevel != null && treeLevel.indexOf("_") > 0) {
				paramMap.put("treeLevels", treeLevel.replace("_", ","));
				paramMap.remove("treeLevel");
			}
			data_list = dao.getList(paramMap);

			if (!CollectionUtils.isEmpty(data_list)) {
				for (CommDataProperty bo : data_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			Map responseData = new HashMap();
			// An empty result sets status false with message NO DATA but still attaches an empty
			// responseData map.
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseStatus(Boolean.TRUE);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
			}
			responseObject.setResponseData(responseData);

		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			// Forces isValid to 1 and asks for only the first row, overriding any paging the
			// caller sent; these keys are written into the caller's map itself.
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CommDataProperty> property_list = dao.getList(paramMap);
			Map responseData = new HashMap();
			// respList stays null when nothing matches; CollectionUtils.isEmpty treats null as
			// empty, so that case is reported as NO DATA.
			List<Map> respList = null;
			if (!CollectionUtils.isEmpty(property_list)) {
				respList = new ArrayList<Map>();
				for (CommDataProperty bo : property_list) {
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
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
