/*
 * Serves CustomerConfig rows through the Spring bean "customerConfigDAO". It delegates every
 * operation to GenericDAOIbatisImpl, placing the fixed prefix "customer_config." before the
 * caller's map or id.
 */
package com.daldaro.ws.business.customer.config.dao.impl.ibatis;

import com.comm.model.CustomerConfig;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.config.dao.CustomerConfigDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_config 表的 ibatis dao 实现
 */
@Repository("customerConfigDAO")
public class CustomerConfigDAOImplIbatis extends GenericDAOIbatisImpl<CustomerConfig> implements CustomerConfigDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_config.";

	/**
	 * Returns the Long produced by the inherited create for the inserted record.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerConfig getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The inherited getPageList builds the returned Page object entirely, from the map exactly as
	 * the caller passed it.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerConfig> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
