/*
 * Forwards CustomerInfoCaosDAO operations for CustomerInfoCaos to GenericDAOIbatisImpl as the
 * Spring bean "customerInfoCaosDAO", prefixing each call with the namespace "customer_info_caos.".
 * Every method is a single delegating statement, so the inherited methods decide what happens on
 * empty maps or missing rows.
 */
package com.daldaro.ws.business.customer.infoCaos.dao.impl.ibatis;

import com.comm.model.CustomerInfoCaos;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.infoCaos.dao.CustomerInfoCaosDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_info_caos 表的 ibatis dao 实现
 */
@Repository("customerInfoCaosDAO")
public class CustomerInfoCaosDAOImplIbatis extends GenericDAOIbatisImpl<CustomerInfoCaos> implements CustomerInfoCaosDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_info_caos.";

	@Override
	public Long create(Map commMap) {
		return create(IBATIS_NS_PREFIX, commMap);
	}

	/**
	 * The prefix argument is what selects the inherited update; removing it would turn this into
	 * self-recursion.
	 */
	@Override
	public void update(Map commMap) {
		update(IBATIS_NS_PREFIX, commMap);
	}

	@Override
	public CustomerInfoCaos getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map commMap) {
		return getPageList(IBATIS_NS_PREFIX, commMap);
	}

	@Override
	public List<CustomerInfoCaos> getList(Map commMap) {
		return getList(IBATIS_NS_PREFIX, commMap);
	}

	/**
	 * The count comes back unmodified.
	 */
	@Override
	public int getCount(Map commMap) {
		return getCount(IBATIS_NS_PREFIX, commMap);
	}
}
