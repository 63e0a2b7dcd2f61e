/*
 * Wraps a customer DAO as a Spring service. The writes, create and update, run inside the
 * class-wide transaction and report their outcome through a BaseResponseObject instead of
 * throwing. The reads suspend transactions and return DAO results directly. getValidCustomer
 * reuses the list query with paging opened wide and picks its first row.
 */
package com.daldaro.ws.business.customer.infoCaos.service.impl;

import com.daldaro.ws.business.customer.infoCaos.dao.CustomerInfoCaosDAO;
import com.daldaro.ws.business.customer.infoCaos.service.CustomerInfoCaosService;
import com.comm.model.CustomerInfoCaos;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerInfoCaosService")
@Transactional(rollbackFor = { Exception.class })
public class CustomerInfoCaosServiceImpl implements CustomerInfoCaosService {

	@Autowired
	CustomerInfoCaosDAO dao;

	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so any exception leaves it false; only a DAO call that completes
		// sets it true.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long pk = this.dao.create(paramMap);
			responseObject.setResponsePk(pk);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// The finally block runs on success and failure alike, so the response code is always
			// the empty string.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			this.dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	// NOT_SUPPORTED suspends any caller transaction while the read runs.
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerInfoCaos getById(Long id) {
		return this.dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return this.dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerInfoCaos> getList(Map paramMap) {
		return this.dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return this.dao.getCount(paramMap);
	}

	// Writes the paging keys into the caller's map, so the map stays changed after return. Returns
	// null when the list is null or empty, otherwise the first row in whatever order the DAO
	// yields. Unlike the other reads, this runs under the class-level transaction.
	public CustomerInfoCaos getValidCustomer(Map paramMap) {
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Integer.MAX_VALUE);
		List<CustomerInfoCaos> list = this.dao.getList(paramMap);
		if (!CollectionUtils.isEmpty(list)) {
			return list.get(0);
		}
		return null;
	}
}
