/*
 * Writes site template records through one DAO and appends a row to a log DAO after each create or
 * update, returning a BaseResponseObject whose status starts false and turns true only once the
 * main write returns. Reads go straight to the DAO and run with transactions suspended. Both write
 * methods change the caller's map before giving it to the log DAO, so the map should not be reused
 * afterwards.
 */
package com.daldaro.ws.business.site.tpl.service.impl;

import com.daldaro.ws.business.log.site.dao.LogSiteTplDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.business.site.tpl.service.SiteTplService;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("siteTplService")
@Transactional(rollbackFor = Exception.class)
public class SiteTplServiceImpl implements SiteTplService {
	@Autowired
	SiteTplDAO dao;
	@Autowired
	LogSiteTplDAO logDao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Defaults to failure, so an exception from the DAO leaves status false and only the
		// "create error" message is added in the catch.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
			// Drops any id entry so the log DAO receives the remaining fields without it.
			paramMap.remove("id");
			logDao.create(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on success and failure alike, so every response carries an empty code.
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
			String id = paramMap.get("id").toString();
			// Copies the updated template's id into refId and then removes id, so the log DAO
			// receives the template id under refId rather than id.
			paramMap.put("refId", id);
			paramMap.remove("id");
			logDao.create(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED runs this read outside a transaction, suspending any transaction the caller
	 * has open.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public SiteTpl getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<SiteTpl> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
