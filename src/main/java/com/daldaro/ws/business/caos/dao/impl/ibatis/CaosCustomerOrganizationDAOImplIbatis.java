/*
 * Thin DAO over GenericDAOIbatisImpl: each method forwards its arguments unchanged together with
 * the prefix "caos_customer_organization.", so every call resolves to a statement of that sqlmap
 * namespace and returns the inherited result unaltered.
 */
package com.daldaro.ws.business.caos.dao.impl.ibatis;

import com.comm.model.CaosCustomerOrganization;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.caos.dao.CaosCustomerOrganizationDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * caos_customer_organization 表的 ibatis dao 实现
 */
@Repository("caosCustomerOrganizationDAO")
public class CaosCustomerOrganizationDAOImplIbatis extends GenericDAOIbatisImpl<CaosCustomerOrganization> implements CaosCustomerOrganizationDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "caos_customer_organization.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CaosCustomerOrganization getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CaosCustomerOrganization> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The count comes from the inherited getCount for the same paramMap, so it can be read
	 * alongside getList with identical filter keys.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
