/*
 * Provides LogCustomerFollowResource data access as thin wrappers. Each method passes the
 * "log_customer_follow_resource." namespace prefix and the caller's map or id to the matching
 * inherited GenericDAOIbatisImpl method and returns its result untouched. The generic parameter
 * gives getById and getList their LogCustomerFollowResource return types.
 */
package com.daldaro.ws.business.log.customer.dao.impl.ibatis;

import com.comm.model.LogCustomerFollowResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.customer.dao.LogCustomerFollowResourceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_customer_follow_resource 表的 ibatis dao 实现
 */
@Repository("logCustomerFollowResourceDAO")
public class LogCustomerFollowResourceDAOImplIbatis extends GenericDAOIbatisImpl<LogCustomerFollowResource> implements LogCustomerFollowResourceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_customer_follow_resource.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogCustomerFollowResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The Page object is produced by the inherited getPageList, and this wrapper adds no defaults
	 * for page number or size.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCustomerFollowResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
