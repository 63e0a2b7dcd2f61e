/*
 * Routes LogCustomerReprint create, update, fetch-by-id, paged query, list and count calls to
 * GenericDAOIbatisImpl. Every call passes the "log_customer_reprint." prefix first, so the base
 * resolves statements in that iBATIS namespace. Nothing is cached, validated or transformed on the
 * way through.
 */
package com.daldaro.ws.business.log.customer.dao.impl.ibatis;

import com.comm.model.LogCustomerReprint;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.customer.dao.LogCustomerReprintDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_customer_reprint 表的 ibatis dao 实现
 */
@Repository("logCustomerReprintDAO")
public class LogCustomerReprintDAOImplIbatis extends GenericDAOIbatisImpl<LogCustomerReprint> implements LogCustomerReprintDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_customer_reprint.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * An id with no matching row yields whatever the base returns for an empty lookup, and this
	 * method adds no check of its own.
	 */
	@Override
	public LogCustomerReprint getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCustomerReprint> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
