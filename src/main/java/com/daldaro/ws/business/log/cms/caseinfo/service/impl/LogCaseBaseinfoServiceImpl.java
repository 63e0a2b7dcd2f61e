/*
 * Records case base-info log rows by passing work to LogCaseBaseinfoDAO. The create and update
 * methods wrap the DAO call in a BaseResponseObject. Its status starts false and becomes true only
 * after the DAO returns, and the object is then converted to a Map for the caller. The read
 * methods hand the id or query map straight to the DAO. The class-level transaction covers the
 * writes, while each read opts out with NOT_SUPPORTED.
 */
package com.daldaro.ws.business.log.cms.caseinfo.service.impl;

import com.daldaro.ws.business.log.cms.caseinfo.dao.LogCaseBaseinfoDAO;
import com.daldaro.ws.business.log.cms.caseinfo.service.LogCaseBaseinfoService;
import com.comm.model.LogCaseBaseinfo;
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
 * 项目功能描述：病例基础信息日志
 */
@Service("logCaseBaseinfoService")
@Transactional(rollbackFor = Exception.class)
public class LogCaseBaseinfoServiceImpl implements LogCaseBaseinfoService {

	@Autowired
	LogCaseBaseinfoDAO dao;
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		// Status defaults to false so that a DAO exception, caught below, produces a failure
		// response instead of propagating.
		baseResponseObject.setResponseStatus(false);
		try {
			// The key produced by the DAO is handed back to the caller as responsePk.
			Long pk = dao.create(paramMap);
			baseResponseObject.setResponsePk(pk);
			baseResponseObject.setResponseMessage("创建==病例基础信息日志==表成功");
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			// The exception is printed and swallowed, so callers see failure only through the
			// false status and the missing message.
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			baseResponseObject.setResponseMessage("更新==病例基础信息日志==表成功");
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

	/**
	 * NOT_SUPPORTED runs the read with no transaction and suspends any transaction the caller
	 * already holds.
	 */
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public LogCaseBaseinfo getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCaseBaseinfo> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

}
