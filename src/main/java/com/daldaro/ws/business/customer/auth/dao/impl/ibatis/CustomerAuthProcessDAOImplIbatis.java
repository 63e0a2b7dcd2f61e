/*
 * Turns CustomerAuthProcessDAO calls into GenericDAOIbatisImpl calls for CustomerAuthProcess and
 * is registered as the Spring bean "customerAuthProcessDAO". The only thing added to each call is
 * the namespace prefix "customer_auth_process.". Results and exceptions come back from the
 * inherited methods untouched.
 */
package com.daldaro.ws.business.customer.auth.dao.impl.ibatis;

import com.comm.model.CustomerAuthProcess;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthProcessDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_auth_process 表的 ibatis dao 实现
 */
@Repository("customerAuthProcessDAO")
public class CustomerAuthProcessDAOImplIbatis extends GenericDAOIbatisImpl<CustomerAuthProcess> implements CustomerAuthProcessDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_auth_process.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The id reaches the inherited lookup unchanged, so the inherited method, not this one,
	 * decides what a missing row or a null id yields.
	 */
	@Override
	public CustomerAuthProcess getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerAuthProcess> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
