/*
 * Implements the customer score service over CustomerScoreDAO. Every write catches DAO exceptions
 * and reports the result through a BaseResponseObject whose status starts false and becomes true
 * only after the DAO call returns. create and update return that object directly, while create2
 * and update2 convert it to a Map and attach a success message. Both insert paths call
 * MapUtil.changeVisitSiteId on the parameter map first. Reads run with NOT_SUPPORTED, and
 * getMapList restricts the query to valid rows and reshapes the result into a data_list.
 */
package com.daldaro.ws.business.customer.score.service.impl;

import com.daldaro.ws.business.customer.score.dao.CustomerScoreDAO;
import com.daldaro.ws.business.customer.score.service.CustomerScoreService;
import com.comm.model.CustomerScore;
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

@Service("customerScoreService")
@Transactional(rollbackFor = Exception.class)
public class CustomerScoreServiceImpl implements CustomerScoreService
{
	
	@Autowired
	CustomerScoreDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			
			// The parameter map is passed to MapUtil.changeVisitSiteId before the insert, so
			// whatever that call changes is what the DAO stores.
			MapUtil.changeVisitSiteId(paramMap);
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			
			ex.printStackTrace();
			// On failure the code is set to an empty string and the message to "create error",
			// giving callers fixed text to check alongside the false status.
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("create error");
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
			// Mirrors create: a failed update yields status false with the message "update error".
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("update error");
		}
		
		return responseObject;
	}

	/**
	 * Reads suspend any active transaction through NOT_SUPPORTED.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerScore getById(Long id) {
		
		return dao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap){
		
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerScore> getList(Map paramMap) {
		
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		
		return dao.getCount(paramMap);
	}

	/**
	 * 查询有效评分列表
	 */
	@Override
	public Map getMapList(Map paramMap) {
		
		// The constructor seeds status false with an empty code and message; status becomes true
		// only after the query and reshaping succeed.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
       
        List<Map> respList = new ArrayList<Map>();
		try {
			// Writes isValid "1" into the caller's map, overriding any value the caller sent, so
			// only valid scores are listed.
			paramMap.put("isValid", "1");
            List<CustomerScore> customer_score_list = dao.getList(paramMap);
            
            StringBuffer customerIdList = new StringBuffer("");
            StringBuffer refIdList = new StringBuffer("");
            
            if(!CollectionUtils.isEmpty(customer_score_list)) {
                for(int i=0; i<customer_score_list.size(); i++){
                    
                	CustomerScore customerScore = customer_score_list.get(i);
                	customerIdList.append(customerScore.getCustomerId());
                	refIdList.append(customerScore.getRefId());
                    
                    if(i < (customer_score_list.size()-1)) {
                        customerIdList.append(",");
                        refIdList.append(",");
                    }
                }
                
            	if(!CollectionUtils.isEmpty(customer_score_list)) {
	            	// Each score becomes its own map under the key "customer_score"; for example,
	            	// two scores give a data_list of two maps, each holding one entry.
	            	for(CustomerScore customerScore :customer_score_list) {
	            		 Map map = new HashMap();
	            		 
	            		 map.put("customer_score", customerScore);

	            		 System.out.println("map" + map);
	            		 respList.add(map);
	            	}
            	}
            }
            
            Map responseData = new HashMap();
            // An empty result still counts as success: status becomes true, responseData is an
            // empty map, and the message is "NO DATA".
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
            	
                responseObject.setResponseMessage("NO DATA");
            }
            
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			
			// Any exception during the query leaves a false status with no data and, unlike the
			// other methods, prints nothing.
			responseObject.setResponseStatus(Boolean.FALSE);
		}  
		
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 取消评分
	 */
	@Override
	public Map update2(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			// update2 reuses the DAO's plain update with the caller's map, so which fields change
			// depends entirely on that map.
			dao.update(paramMap);
		
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("取消评分成功");
		} catch (Exception ex) {
			
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			
			// Same preparation as create before the insert; the new key is returned as responsePk
			// in the resulting map.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("评分成功");
		} catch (Exception ex) {
			
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
}
