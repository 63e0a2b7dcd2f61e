/*
 * Wraps the author DAO with Spring transaction rules and packs write results into a response
 * object. Creates and updates run inside the class-wide transaction, which rolls back on any
 * exception thrown out of a method, and report their outcome through a BaseResponseObject. Plain
 * reads opt out of transactions and return DAO results directly. The unrecommended query joins a
 * count call and a list call on the same parameters into one map.
 */
package com.daldaro.ws.business.comm.data.author.service.impl;

import com.daldaro.ws.business.comm.data.author.dao.CommDataAuthorDAO;
import com.daldaro.ws.business.comm.data.author.service.CommDataAuthorService;
import com.comm.model.CommDataAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commDataAuthorService")
@Transactional(rollbackFor = Exception.class)
public class CommDataAuthorServiceImpl implements CommDataAuthorService {
	
	@Autowired
	CommDataAuthorDAO dao;
	
	/**
	 * Save one CommDataAuthor.
	 * @param paramMap
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so that it stays false if the DAO throws. For example, if dao.create
		// returns 42, the response ends with key 42 and status true; if it throws, no key is set
		// and the message reads create error.
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on both paths, so every create response leaves with an empty code whether the
			// insert worked or not.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * Update one CommDataAuthor.
	 * @param paramMap
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Follows the same false-first pattern as create, but sets no key because the DAO update
		// returns nothing.
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * Get CommDataAuthor by unique id.
	 * @param id unique identity of obj.
	 * @return CommDataAuthor
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataAuthor getById(Long id) {
		// NOT_SUPPORTED makes this read, like the other plain reads, run outside any transaction.
		return dao.getById(id);
	}

	/**
	 * Get page of CommDataAuthor object list by pagination parameters.
	 * @param paramMap pagination parameter.
	 * @return Page
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	/**
	 * Get all CommDataAuthor objects. 
	 * @param paramMap
	 * @return List<CommDataAuthor>
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataAuthor> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	/**
	 * Count CommDataAuthor objects. 
	 * @param paramMap
	 * @return Integer
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public HashMap<String, Object> queryByUnReCommend(Map paramMap) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		// The count runs before the list with the identical map: the count fills total and the
		// list fills rows. Both run in this method's transaction, since it keeps the class-level
		// setting.
		result.put("total", dao.queryByUnReCommendCount(paramMap));
		result.put("rows", dao.queryByUnReCommend(paramMap));
		return result;
	}
}
