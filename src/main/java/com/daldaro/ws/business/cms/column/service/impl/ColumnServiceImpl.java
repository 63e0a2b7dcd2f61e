/*
 * Runs column writes and reads on ColumnDAO inside Spring transactions, declared at class level to
 * roll back on any Exception. create and update build a BaseResponseObject whose status starts
 * FALSE and turns TRUE only after the DAO call returns. An exception is printed and turned into a
 * fixed message instead of reaching the caller. The four reads pass the DAO result through with
 * NOT_SUPPORTED, so they run outside any transaction.
 */
package com.daldaro.ws.business.cms.column.service.impl;

import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import com.daldaro.ws.business.cms.column.service.ColumnService;
import com.comm.model.CmsColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Title: 内容栏目服务实现类
 * Description: 内容栏目服务实现类
 */
@Service("columnService")
@Transactional(rollbackFor = { Exception.class })
public class ColumnServiceImpl implements ColumnService {

	@Autowired
	ColumnDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status is preset to FALSE so that a throw in the DAO leaves it false without another
		// assignment in the catch block.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The Long that dao.create returns is stored as the response key before success is
			// marked.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Set in finally, so the code is written the same way on both success and failure.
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

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsColumn getById(Long columnId) {
		return dao.getById(columnId);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsColumn> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
}
