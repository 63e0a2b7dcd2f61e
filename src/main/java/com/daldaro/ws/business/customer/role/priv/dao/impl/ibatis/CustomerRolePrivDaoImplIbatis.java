/*
 * Serves CustomerRolePriv rows as the Spring bean "customerRolePrivDao", matching its interface
 * CustomerRolePrivDao, and a bean wired by name must use that exact spelling. Each method forwards
 * to GenericDAOIbatisImpl with the namespace prefix "customer_role_priv.".
 */
package com.daldaro.ws.business.customer.role.priv.dao.impl.ibatis;

import com.comm.model.CustomerRolePriv;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.role.priv.dao.CustomerRolePrivDao;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_role_priv 表的 ibatis dao 实现
 */
@Repository("customerRolePrivDao")
public class CustomerRolePrivDaoImplIbatis extends GenericDAOIbatisImpl<CustomerRolePriv> implements CustomerRolePrivDao {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_role_priv.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The parameter pk is passed straight to the inherited lookup, so the handling of a missing
	 * key is the inherited one.
	 */
	@Override
	public CustomerRolePriv getById(Long pk) {
		return getById(IBATIS_NS_PREFIX, pk);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerRolePriv> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the inherited int count as is.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
