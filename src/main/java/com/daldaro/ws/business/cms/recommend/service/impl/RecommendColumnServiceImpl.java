/*
 * Exposes a recommend-column DAO as a Spring service, where writes run in a class-level
 * transaction and reads run outside one and pass the DAO result straight back. create and update
 * catch every exception themselves and report the outcome through a BaseResponseObject rather than
 * throwing.
 */
package com.daldaro.ws.business.cms.recommend.service.impl;

import com.daldaro.ws.business.cms.recommend.dao.RecommendColumnDAO;
import com.daldaro.ws.business.cms.recommend.service.RecommendColumnService;
import com.comm.model.CmsRecommendColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("recommendColumnService")
@Transactional(rollbackFor=Exception.class)
public class RecommendColumnServiceImpl implements RecommendColumnService {

	@Autowired
	RecommendColumnDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false so that it stays false if the DAO call throws.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The value returned by dao.create becomes the response pk, and status turns true only
			// after that call returns.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure only the message is set; the pk stays unset.
			responseObject.setResponseMessage("create error");
		} finally {
			// This runs on both paths, so every response carries an empty code.
			responseObject.setResponseCode("");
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
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	/**
	 * NOT_SUPPORTED suspends any caller's transaction, so the read runs without one.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsRecommendColumn getById(Long id) {
		return dao.getById(id);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsRecommendColumn> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}


}
