/*
 * Persists and queries LogCustomerFollowPeople rows by delegating every call to
 * GenericDAOIbatisImpl with the "log_customer_follow_people." prefix, which selects the iBATIS
 * namespace the base works in. Only that static prefix and the entity type distinguish it from the
 * sibling DAOs in this package.
 */
package com.daldaro.ws.business.log.customer.dao.impl.ibatis;

import com.comm.model.LogCustomerFollowPeople;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.customer.dao.LogCustomerFollowPeopleDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_customer_follow_people 表的 ibatis dao 实现
 */
@Repository("logCustomerFollowPeopleDAO")
public class LogCustomerFollowPeopleDAOImplIbatis extends GenericDAOIbatisImpl<LogCustomerFollowPeople> implements LogCustomerFollowPeopleDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_customer_follow_people.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * update returns void, so callers cannot see an affected-row count from this method.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogCustomerFollowPeople getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCustomerFollowPeople> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
