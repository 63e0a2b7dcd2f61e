/*
 * Spring service for customer fellowship attachment records that hands reads straight to the DAO
 * and wraps writes and formatted lookups in a map built from a BaseResponseObject. Read methods
 * run outside any transaction, while create, update and delete use the class-level transaction.
 * getMapList and getMapById restrict the query to valid rows, then pass the entities through
 * getFormatData, which wraps each DAO-formatted entity under one key. create first loads the
 * fellowship named by fellowshipId so its name is stored with the new row.
 */
package com.daldaro.ws.business.customer.fellowship.service.impl;

import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipAttachmentDAO;
import com.daldaro.ws.business.customer.fellowship.service.CustomerFellowshipAttachmentService;
import com.daldaro.ws.business.fellowship.dao.FellowshipDAO;
import com.comm.model.CustomerFellowshipAttachment;
import com.comm.model.Fellowship;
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

@Service("customerFellowshipAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFellowshipAttachmentServiceImpl implements
		CustomerFellowshipAttachmentService {
	@Autowired
	CustomerFellowshipAttachmentDAO dao;
	@Autowired
	FellowshipDAO fellowshipDAO;

	/**
	 * NOT_SUPPORTED suspends any caller transaction, so this and the other plain reads run without
	 * one.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerFellowshipAttachment getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerFellowshipAttachment> getList(Map paramMap) {

		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");

		// Writes into the caller's map, so the filter also stays in the map after the call.
		paramMap.put("isValid", "1");
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		// An empty or missing useFlag means no type filter and formatting with "0"; otherwise the
		// flag both filters by fellowshipAttType and drives formatting. For example, useFlag "2"
		// puts fellowshipAttType "2" into the query and passes "2" to formatMap.
		if(useFlag.length()==0){
			useFlag = "0";
		}else{
			paramMap.put("fellowshipAttType", useFlag);
		}
		List<CustomerFellowshipAttachment> customerFellowshipAttachment_list = dao.getList(paramMap);
		Map responseData = new HashMap();

		List<Map> respList = getFormatData(customerFellowshipAttachment_list,useFlag);

		if (!CollectionUtils.isEmpty(respList)) {

			// The formatted rows go under "data_list", inside the response data.
			responseData.put("data_list", respList);

			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(false);
		} else {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(true);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			//根据团契id，取团契名称
			String fellowshipId = StringTool.getMapString(paramMap, "fellowshipId");
			// An empty or non-numeric id makes Long.valueOf throw, and a missing fellowship leads
			// to a null dereference. Both are caught below, so the caller only sees a false
			// status.
			Fellowship fellowship = fellowshipDAO.getById(Long.valueOf(fellowshipId));
			paramMap.put("fellowshipName", fellowship.getFellowshipName());
			paramMap.put("createTime", "1");
			// Runs after the name is added, so the DAO receives the map with every added key.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			// The key returned by the DAO insert is passed back as the response primary key.
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			// Because the exception is caught here and not rethrown, the rollback rule on the
			// class is not triggered.
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");

		//只取有效的记录
		paramMap.put("isValid", "1");


		List<CustomerFellowshipAttachment> customerFellowshipAttachment_list = dao.getList(paramMap);
		Map responseData = new HashMap();

		// Unlike getMapList, this applies no attachment type filter and always formats with "0".
		List<Map> respList = getFormatData(customerFellowshipAttachment_list,"0");

		if (!CollectionUtils.isEmpty(respList)) {

			responseData.put("data_list", respList);

			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(false);
		} else {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(true);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// Any DAO failure is caught and turned into a false status, with no exception reaching
			// the caller.
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Returns an empty list for null or empty input. Otherwise each entity, in DAO order, becomes
	 * a one-entry map keyed "customer_fellowship_attachment" that holds dao.formatMap's result for
	 * the given useFlag.
	 */
	public List<Map> getFormatData(
			List<CustomerFellowshipAttachment> video_list,String useFlag) {

		List<Map> respList = new ArrayList<Map>();
		StringBuffer video_idList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");
		if (!CollectionUtils.isEmpty(video_list)) {

			for (int i = 0; i < video_list.size(); i++) {
				CustomerFellowshipAttachment cmsVideo = video_list.get(i);

				customerIdList
						.append(cmsVideo.getCustomerId());

				if (i < video_list.size() - 1) {
					customerIdList.append(",");
				}

			}
			if (!CollectionUtils.isEmpty(video_list)) {

				for (CustomerFellowshipAttachment cmsVideo : video_list) {
					Map map = new HashMap();

					// 对于实体类的格式化使用Dao层的方法

					map.put("customer_fellowship_attachment", dao.formatMap(cmsVideo,useFlag));
					System.out.println("map" + map);

					// One output map per input entity, so the result has the same size as
					// video_list.
					respList.add(map);
				}
				return respList;
			}
		}

		return respList;
	}
}
