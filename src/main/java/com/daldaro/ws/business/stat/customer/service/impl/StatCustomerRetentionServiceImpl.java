/*
 * Spring service bean offering create, update and four read operations on StatCustomerRetention
 * records, each delegating to the injected DAO with the caller's map or id unchanged. Writes run
 * inside the class-wide transaction, and a failure inside the DAO call comes back as a false
 * status with a message. Reads run with transactions suspended and let exceptions propagate.
 */
package com.daldaro.ws.business.stat.customer.service.impl;

import com.daldaro.ws.business.stat.customer.dao.StatCustomerRetentionDAO;
import com.daldaro.ws.business.stat.customer.service.StatCustomerRetentionService;
import com.comm.model.StatCustomerRetention;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("statCustomerRetentionService")
@Transactional(rollbackFor = Exception.class)
public class StatCustomerRetentionServiceImpl implements StatCustomerRetentionService {
	@Autowired
	StatCustomerRetentionDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		result.setResponseStatus(false);
		try {
			// If dao.create throws, both responsePk and the true status are skipped and control
			// jumps to the catch block.
			result.setResponsePk(dao.create(paramMap));
			result.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResponseMessage("create error");
		} finally {
			result.setResponseCode("");
		}
		return result;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject result = new BaseResponseObject();
		result.setResponseStatus(false);
		try {
			// Same shape as create except that no key is recorded; the status alone reports the
			// outcome.
			dao.update(paramMap);
			result.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResponseMessage("update error");
		} finally {
			result.setResponseCode("");
		}
		return result;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public StatCustomerRetention getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<StatCustomerRetention> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	/**
	 * The Integer is the DAO's own return; this layer adds no default for an empty or missing
	 * match.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
