/*
 * Service over CmsActivityRegisterDAO that, besides the usual create, update and read methods,
 * derives a customer's activity registration status. It does this by combining the register list
 * with case records from CaseBaseinfoService and videos from VideoService. Writes run in the
 * class-level transaction, and the annotated reads are NOT_SUPPORTED. getRegisterStatus queries
 * all three sources with the same parameter map.
 */
package com.daldaro.ws.business.cms.activity.service.impl;

import com.daldaro.ws.business.cms.activity.dao.CmsActivityRegisterDAO;
import com.daldaro.ws.business.cms.activity.service.CmsActivityRegisterService;
import com.daldaro.ws.business.cms.video.service.VideoService;
import com.daldaro.ws.business.illness.service.CaseBaseinfoService;
import com.comm.model.CmsActivityRegister;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("cmsActivityRegisterService")
@Transactional(rollbackFor = Exception.class)
public class CmsActivityRegisterServiceImpl implements CmsActivityRegisterService{

	@Autowired
	CmsActivityRegisterDAO dao;
	
	@Autowired
	VideoService videoService;
	
	@Autowired
	CaseBaseinfoService caseBaseinfoService;
	
	/**
	 * The outcome goes back as a map. On success it carries status true and the DAO's create
	 * result as responsePk; after a printed exception it carries status false.
	 */
	public Map create(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseMessage("创建==活动记录==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Status is true only when dao.update returns normally.
	 */
	public Map update(Map paramMap){
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==活动记录==表成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsActivityRegister getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}


	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CmsActivityRegister> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		return null;
	}

	@Override
	public Map getMapById(Map paramMap) {
		return null;
	}

	/**
	 * Returns registerStatus "1" when the register query finds no rows. It returns "2" when rows
	 * exist but neither case records nor videos match, and "3" when rows exist and at least one
	 * case or video matches. For example, one register row, no cases and two videos give "3".
	 */
	@Override
	public Map getRegisterStatus(Map paramMap) {
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(false);
		List listCmsActivityRegister = dao.getList(paramMap);
		// The same map is reused for the later queries. When customerId is non-empty it is copied
		// in under refCustomerId, which the case and video lookups receive along with every other
		// key, and the caller's map is modified as a result.
		String customerId =  StringTool.getMapString(paramMap,"customerId");
		if(customerId.length()>0){
			paramMap.put("refCustomerId", customerId);
		}
		List listCaseBaseinfo = caseBaseinfoService.getList(paramMap);
		List listVideo =videoService.getList(paramMap);
		Map registerStatus=new HashMap();
		try {
			if (CollectionUtils.isEmpty(listCmsActivityRegister)) {
				responseObject.setResponseMessage("noRegister");
				registerStatus.put("registerStatus", "1");
			} else {
				if (CollectionUtils.isEmpty(listCaseBaseinfo) && CollectionUtils.isEmpty(listVideo)) {
					responseObject.setResponseMessage("noActivity");
					registerStatus.put("registerStatus", "2");
				} else {
					responseObject.setResponseMessage("yesActivity");
					registerStatus.put("registerStatus", "3");
				}
			}
			// Status is true for all three outcomes, and the response message names the same case
			// as a word.
			responseObject.setResponseData(registerStatus);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	

}
