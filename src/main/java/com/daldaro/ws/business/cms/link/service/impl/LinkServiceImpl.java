/*
 * Implements LinkService by delegating to the injected LinkDAO. create and update wrap the DAO
 * call in a BaseResponseObject with a status flag and a message instead of throwing. The plain
 * reads run with transactions suspended. queryByUnReCommend combines two DAO queries over one
 * parameter map into a single result keyed by total and rows.
 */
package com.daldaro.ws.business.cms.link.service.impl;

import com.daldaro.ws.business.cms.link.dao.LinkDAO;
import com.daldaro.ws.business.cms.link.service.LinkService;
import com.comm.model.TbCmsLink;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("linkService")
@Transactional(rollbackFor = Exception.class)
public class LinkServiceImpl implements LinkService {

	@Autowired
	LinkDAO dao;

	/**
	 * 创建数据
	 * 
	 * @param paramMap
	 * @return responseObject
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		// Failure is the default; only a DAO call that returns normally sets the status to true,
		// and the new key from the DAO goes into the response.
		final BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (final Exception ex) {
			// Logged and swallowed, so the exception never reaches the caller.
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs whether or not the DAO call failed.
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	/**
	 * 修改数据
	 * 
	 * @param paramMap
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		final BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {
			// On success only the status changes; on failure the catch also sets the message.
			dao.update(paramMap);

			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (final Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public TbCmsLink getById(Long id) {
		// NOT_SUPPORTED on each read suspends any active transaction for the duration of the call.
		return dao.getById(id);
	}

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<TbCmsLink> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * 根据非推荐人查询
	 */
	@Override
	public HashMap<String, Object> queryByUnReCommend(HashMap paramMap) {
		// Unlike the other reads, this method keeps the class-level transaction, so both queries
		// run inside one transaction.
		HashMap<String, Object> result = new HashMap<String, Object>();
		// The count is queried first and then the rows, both with the same map; for example, a
		// count of 3 and a three-row list give {total: 3, rows: [...]}.
		result.put("total", dao.queryByUnReCommendCount(paramMap));
		result.put("rows", dao.queryByUnReCommend(paramMap));

		return result;
	}
}
