/*
 * Spring service that forwards every call to CaosCommOrganizationDAO. The two writes run in the
 * class-level transaction and wrap the DAO call in a BaseResponseObject whose status starts false
 * and becomes true only after the DAO returns. The four reads return DAO results unchanged, with
 * transactions suspended.
 */
package com.daldaro.ws.business.caos.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCommOrganizationDAO;
import com.daldaro.ws.business.caos.service.CaosCommOrganizationService;
import com.comm.model.CaosCommOrganization;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("caosCommOrganizationService")
@Transactional(rollbackFor = { Exception.class })
public class CaosCommOrganizationServiceImpl implements CaosCommOrganizationService {

	@Autowired
	CaosCommOrganizationDAO dao;

	@Override
	public BaseResponseObject create(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();

		responseObject.setResponseStatus(false);

		try {
			// The value returned by dao.create becomes the response key; if the call throws, no
			// key is set and the next line is skipped, so the status stays false.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			// The exception is not rethrown, so callers see a failure only through the false
			// status and this fixed message.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on both paths, so the response code is always the empty string.
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();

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

	// NOT_SUPPORTED runs this read outside any transaction, suspending one the caller may hold;
	// the other three reads use the same setting.
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CaosCommOrganization getById(Long id) {

		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CaosCommOrganization> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
