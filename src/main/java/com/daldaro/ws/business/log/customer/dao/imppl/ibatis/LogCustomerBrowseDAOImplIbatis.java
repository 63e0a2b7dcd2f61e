/*
 * Stores and reads customer browse-log records through iBatis. Create, update, lookup, paging and
 * counting go to the inherited helper under the "log_customer_browse." statement namespace.
 * Grouped queries call the SqlMapClientTemplate directly. The time-grouped page is built from the
 * same parameter map, then filled with grouped rows and a total.
 */
package com.daldaro.ws.business.log.customer.dao.imppl.ibatis;

import com.daldaro.ws.business.log.customer.dao.LogCustomerBrowseDAO;
import com.comm.model.LogCustomerBrowse;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImplLog;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 会员浏览日志持久化层实现
 */
@Repository("logCustomerBrowseDAO")
public class LogCustomerBrowseDAOImplIbatis extends
		GenericDAOIbatisImplLog<LogCustomerBrowse> implements
		LogCustomerBrowseDAO {

	private static final Logger logger = Logger.getLogger(LogCustomerBrowseDAOImplIbatis.class);
	/**
	 * Prefixed to each statement id, so "getTimeGroupList" runs as
	 * "log_customer_browse.getTimeGroupList".
	 */
	private static String IBATIS_NS_PREFIX = "log_customer_browse.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogCustomerBrowse getById(Long id) {
		return (LogCustomerBrowse) getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCustomerBrowse> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<LogCustomerBrowse> getGroupList(Map paramMap) {
		// Runs the "getGroupList" statement, unlike the two-argument overload below.
		return getSqlMapClientTemplate().queryForList(
				IBATIS_NS_PREFIX + "getGroupList", paramMap);
	}

	@Override
	public Page getTimeGroupPageList(Map paramMap) {
		Page pageObj = Page.of(paramMap);
		pageObj.setItems(getGroupList(IBATIS_NS_PREFIX, paramMap));
		// The total comes from a second query and may not match the number of items on this page.
		pageObj.setTotal(getGroupCount(IBATIS_NS_PREFIX, paramMap));
		return pageObj;
	}

	/**
	 * Despite its name, runs the "getTimeGroupList" statement under the given prefix.
	 */
	public List<LogCustomerBrowse> getGroupList(String nsPrefix,
			Map paramMap) {
		return (List<LogCustomerBrowse>) getSqlMapClientTemplate().queryForList(
				nsPrefix + "getTimeGroupList", paramMap);
	}

	public int getGroupCount(String nsPrefix,
			Map paramMap) {
		// Counts the rows the statement returns rather than reading a value; three result rows
		// give a count of 3.
		return getSqlMapClientTemplate().queryForList(
				nsPrefix + "getTimeGroupCount", paramMap).size();
	}

	@Override
	public List<LogCustomerBrowse> getTimeGroupList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(
				IBATIS_NS_PREFIX + "getTimeGroupList", paramMap);
	}
}
