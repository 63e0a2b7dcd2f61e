/*
 * Wraps CustomerAuthProcessDAO in a Spring service. Writes run under the class-level transaction
 * setting, and each read suspends any transaction and returns the DAO result unchanged. create and
 * update do not let a DAO exception propagate; they report the outcome in a new BaseResponseObject
 * whose status starts false and becomes true only after the DAO call returns.
 */
package com.daldaro.ws.business.customer.auth.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthProcessDAO;
import com.daldaro.ws.business.customer.auth.service.CustomerAuthProcessService;
import com.comm.model.CustomerAuthProcess;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
* @description 客户账户认证流程记录表接口实现
*/

@Service("customerAuthProcessService")
@Transactional(rollbackFor = Exception.class)
public class CustomerAuthProcessServiceImpl implements CustomerAuthProcessService{
	@Autowired
	CustomerAuthProcessDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject bRO = new BaseResponseObject();
		bRO.setResponseStatus(false);
		try {
			// paramMap passes through MapUtil.changeVisitSiteId before insertion; update does not
			// do this.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			// The Long returned by dao.create is handed back as the response pk.
			bRO.setResponsePk(id);
			bRO.setResponseStatus(true);
		}catch (Exception e) {
			e.printStackTrace();
			bRO.setResponseMessage("create error");
		}finally {
			// Runs on both paths, so the response code is always an empty string.
			bRO.setResponseCode("");
		}
				
		return bRO;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject bRO = new BaseResponseObject();
		bRO.setResponseStatus(false);
		try {
			dao.update(paramMap);
			bRO.setResponseStatus(true);
		}catch (Exception e) {
			e.printStackTrace();
			bRO.setResponseMessage("update error");
		}finally {
			bRO.setResponseCode("");
		}
					
		return bRO;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerAuthProcess getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerAuthProcess> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
}
