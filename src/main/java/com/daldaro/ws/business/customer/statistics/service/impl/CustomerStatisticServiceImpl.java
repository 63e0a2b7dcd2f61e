/*
 * Wraps CustomerStatisticDAO as a Spring service for customer statistic records. create, update
 * and updateBatchUpdate report their outcome in a BaseResponseObject. Its status starts false and
 * becomes true only after the DAO call returns without throwing. The read methods run outside any
 * transaction. getMapList and getMapById add filter keys to the caller's map, fetch rows, wrap
 * each row through getFormatData and return the response converted to a Map. The four call*
 * methods only invoke DAO routines and return nothing.
 */
package com.daldaro.ws.business.customer.statistics.service.impl;

import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.statistics.service.CustomerStatisticService;
import com.comm.model.CustomerStatistic;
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

@Service("customerStatisticService")
@Transactional(rollbackFor = { Exception.class })
public class CustomerStatisticServiceImpl implements CustomerStatisticService
{
    @Autowired
    CustomerStatisticDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap)
    {
       
         BaseResponseObject responseObject = new BaseResponseObject();
         responseObject.setResponseStatus(false);
         try{
        	 // The DAO's return value from create becomes the response's primary key. Status is
        	 // set true only after that call succeeds.
        	 responseObject.setResponsePk(this.dao.create(paramMap));
        	 responseObject.setResponseStatus(true);
         }catch (Exception e) { 
        	 e.printStackTrace();
 			responseObject.setResponseMessage("create error");
 		}finally{
 			// Runs on both success and failure, so the response code is always the empty string.
 			responseObject.setResponseCode("");
 		}
         return responseObject;
    }

	@Override
	public BaseResponseObject update(Map paramMap) {
		 BaseResponseObject responseObject = new BaseResponseObject();
	     responseObject.setResponseStatus(false);
	     try {
	    	 this.dao.update(paramMap);
	    	 responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
 			responseObject.setResponseMessage("update error");
		}finally{
 			responseObject.setResponseCode("");
 		}
	     return responseObject;
	}
    
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public CustomerStatistic getById(Long pk) {
		return this.dao.getById(pk);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	public Page getPageList(Map paramMap) {
		return this.dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	@Override
	public List<CustomerStatistic> getList(Map paramMap) {
		return this.dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED )
	@Override
	public Integer getCount(Map paramMap) {
		return this.dao.getCount(paramMap);
	}
	
	
	/**
	 * 批量更新操作
	 */
	@Override
	public BaseResponseObject updateBatchUpdate(Map paramMap) {
		 BaseResponseObject responseObject = new BaseResponseObject();
		 responseObject.setResponseStatus(false);
		 try {
			 this.dao.batchUpdate(paramMap);
			 responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally{
			responseObject.setResponseCode("");
		}
		 return responseObject;
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		// These keys are written into the caller's own map, so the caller sees isValid and
		// orderByLastUpdateTime after the call. Here isValid is the String "1".
		paramMap.put("isValid", "1");
		paramMap.put("orderByLastUpdateTime", "1");
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		List<CustomerStatistic> video_list = this.dao.getList(paramMap);
		Map<String, Object> responseData = new HashMap<String, Object>();
		List<Map> respList = getFormatData(video_list,useFlag);
		// With no rows, the data_list key is left out and the message becomes "NO DATA". The
		// status is still set true below, so an empty result is not a failure.
		if (!CollectionUtils.isEmpty(respList)) {
			responseData.put("data_list", respList);
		}else {
			responseObject.setResponseMessage("NO DATA");
		}
		responseObject.setResponseData(responseData);
		responseObject.setResponseStatus(true);
		// The response object is flattened into a Map, so callers read status, message and data by
		// key.
		return MapUtil.transBean2Map(responseObject);
	}
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			// Here isValid is the Integer 1. Offset 0 with a maximum of 1 limits the result to at
			// most one row.
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			List<CustomerStatistic> video_list = this.dao.getList(paramMap);
			Map<String, Object> responseData = new HashMap<String, Object>();
			List<Map> respList = getFormatData(video_list,useFlag);
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			}else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			// If an exception occurs before the status is set, the Map is still returned with
			// status false and an empty message.
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 数据封装
	 * @param video_list
	 * @param useFlag
	 * @return
	 */
	public List<Map> getFormatData(List<CustomerStatistic> video_list,String useFlag){
		
		List<Map> respList = new ArrayList<Map>();
		
		// A null or empty input list gives back an empty, non-null list.
		if (!CollectionUtils.isEmpty(video_list)) {
			if (!CollectionUtils.isEmpty(video_list)) {
				for (CustomerStatistic cmsVideo : video_list) {
					Map map = new HashMap();
					// Each row becomes its own single-entry map. For example, two rows give a list
					// of two maps, each holding the key customer_statistic.
					map.put("customer_statistic", cmsVideo);
					// Prints every wrapped row to standard output.
					System.out.println(new StringBuilder("map").append(map).toString());
					respList.add(map);
				}
			}
		}
		
		return respList;
	}
	/**
	 * 标签统计调用存储过程
	 */
	@Override
	public void callTagStat() {
		// No response object is built here. Any exception from the DAO reaches the caller inside
		// the class-level transaction.
		dao.tagStat();
	}
	
	/**
	 * 客户统计调用存储过程
	 */
	@Override
	public void callCustomerStat() {
		dao.customerStat();
	}
	/**
	 * 站内资源加权排序
	 */
	@Override
	public void callResourceSort() {
		dao.resourceSort();
	}
	/**
	 * 统计站内资源加权排序
	 */
	@Override
	public void callResourceStat() {
		dao.resourceStat();
	}
}
