/*
 * Implements the case-supplement service as a Spring bean that forwards each call to an injected
 * CaseSupplementDAO. Writes run in a class-wide transaction set to roll back on any Exception,
 * while the typed reads opt out of it. Each write catches its own exceptions and reports the
 * outcome through a BaseResponseObject status flag, which the Map variants return after
 * MapUtil.transBean2Map. The Map lookups add query keys to the caller's map before handing it to
 * the DAO, so the caller sees those keys afterwards.
 */
package com.daldaro.ws.business.illness.service.impl;

import com.daldaro.ws.business.illness.dao.CaseSupplementDAO;
import com.daldaro.ws.business.illness.service.CaseSupplementService;
import com.comm.model.CaseSupplement;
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

@Service("caseSupplementService")
@Transactional(rollbackFor = Exception.class)
public class CaseSupplementServiceImpl implements CaseSupplementService {
    @Autowired
    CaseSupplementDAO dao;

    /**
     * Status starts FALSE and turns TRUE only once the DAO insert returns. On failure the stack
     * trace is printed and a message is set, and the finally block blanks the code on both paths.
     */
    public BaseResponseObject create(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		// The DAO receives the map as MapUtil.changeVisitSiteId leaves it.
    		MapUtil.changeVisitSiteId(paramMap);
			Long id=dao.create(paramMap);
    		responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
        	ex.printStackTrace();
			responseObject.setResponseMessage("create error");
        } finally {
			responseObject.setResponseCode("");
        }
    	return responseObject;
    }
    
    public BaseResponseObject update(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		dao.update(paramMap);
    		responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
            ex.printStackTrace();
			responseObject.setResponseMessage("update error");
        } finally {
			responseObject.setResponseCode("");
        }
    	return responseObject;
    }
    
    /**
     * NOT_SUPPORTED runs this read without a transaction and suspends any transaction the caller
     * has open.
     */
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CaseSupplement getById(Long id)  {
    	return dao.getById(id);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
    	return dao.getPageList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CaseSupplement> getList(Map paramMap)  {
		return dao.getList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
    }

	/**
	 * Same insert path as create, but a failure prints nothing and sets no message, and the result
	 * comes back as a Map.
	 */
	public Map create2(Map paramMap){
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			MapUtil.changeVisitSiteId(paramMap);
			Long id=dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	public Map update2(Map paramMap){
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Has no catch, so a DAO exception reaches the caller. Two matching rows give data_list with
	 * two maps and status TRUE; no rows give status false and NO DATA.
	 */
	public Map getMapList(Map paramMap){
		BaseResponseObject responseObject=new BaseResponseObject(false, "", "");
		List<java.util.Map>respList=new ArrayList<java.util.Map>();
		// Writes isValid into the caller's map as the string 1, replacing any value it held.
		paramMap.put("isValid","1");
		List<CaseSupplement>caseSupplement_list=dao.getList(paramMap);
		if(!CollectionUtils.isEmpty(caseSupplement_list)){
			for(int i=0;i<caseSupplement_list.size();i++){
				respList.add(MapUtil.transBean2Map(caseSupplement_list.get(i)));
			}
		}
		Map responseData=new HashMap();
		if(!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list",respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("NO DATA");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	public Map getMapById(Map paramMap){
		BaseResponseObject responseObject=new BaseResponseObject(false, "", "");
		try{
			// isValid is the integer 1 here, unlike the string in getMapList. firstResult 0 and
			// maxResult 1 limit the query to the first matching row.
			paramMap.put("isValid",1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CaseSupplement>bo_list=dao.getList(paramMap);
			CaseSupplement caseSupplement=null;
			if(!CollectionUtils.isEmpty(bo_list)){
				caseSupplement=bo_list.get(0);
			}else{
				// No match still yields status TRUE, with a new empty CaseSupplement as bo_data.
				caseSupplement=new CaseSupplement();
			}
			Map responseData=new HashMap();
			responseData.put("bo_data", caseSupplement);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Reports TRUE only when dao.delete returns without throwing.
	 */
	public Map delete(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try{
			dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
