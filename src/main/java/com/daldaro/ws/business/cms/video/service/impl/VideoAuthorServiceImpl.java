/*
 * Exposes author records through a Spring service over VideoAuthorDAO; writes return a
 * BaseResponseObject carrying status, key and message, and reads return the DAO result unchanged.
 */
package com.daldaro.ws.business.cms.video.service.impl;

import com.daldaro.ws.business.cms.video.dao.VideoAuthorDAO;
import com.daldaro.ws.business.cms.video.service.VideoAuthorService;
import com.comm.model.CmsVideoAuthor;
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
 * Bean name videoAuthorService; the class-level transaction rolls back on any Exception for
 * methods that do not override it.
 */
@Service(value = "videoAuthorService")
@Transactional(rollbackFor = { Exception.class })
public class VideoAuthorServiceImpl implements VideoAuthorService {

	@Autowired
	VideoAuthorDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			// On success the key returned by dao.create becomes the response key; if the DAO
			// throws, no key is set.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			// Caught and printed rather than rethrown, so the caller sees status false with
			// "create error".
			e.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// Unlike create, the map reaches the DAO without the MapUtil.changeVisitSiteId call.
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields status false and "update error"; the response code is still set
			// in finally.
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	// Marked NOT_SUPPORTED, so the read runs outside a transaction and suspends one already open.
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsVideoAuthor getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsVideoAuthor> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
