/*
 * Serves LogCaseBaseinfo records through the Spring bean "logCaseBaseinfoDAO". It delegates
 * create, update, getById, getPageList, getList and getCount to GenericDAOIbatisImpl with the
 * static prefix "log_case_baseinfo.".
 */
package com.daldaro.ws.business.log.cms.caseinfo.dao.impl.ibatis;

import com.comm.model.LogCaseBaseinfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cms.caseinfo.dao.LogCaseBaseinfoDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_case_baseinfo 表的 ibatis dao 实现
 */
@Repository("logCaseBaseinfoDAO")
public class LogCaseBaseinfoDAOImplIbatis extends GenericDAOIbatisImpl<LogCaseBaseinfo> implements LogCaseBaseinfoDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_case_baseinfo.";

	/**
	 * Returns the inherited create result.
	 */
	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	/**
	 * The capitalised parameter Id is just a name, and its value reaches the inherited getById
	 * unchanged.
	 */
	@Override
	public LogCaseBaseinfo getById(Long Id) {
		return getById(IBATIS_NS_PREFIX, Id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<LogCaseBaseinfo> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * The count comes back exactly as the inherited getCount gives it.
	 */
	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
