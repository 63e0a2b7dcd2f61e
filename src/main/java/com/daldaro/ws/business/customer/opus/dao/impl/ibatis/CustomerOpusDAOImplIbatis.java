/*
 * Gives the Spring bean "customerOpusDAO" full CustomerOpus data access, from create through
 * delete plus the three query forms. It does this by calling the GenericDAOIbatisImpl overload of
 * the same name, with the static prefix "customer_opus." ahead of the caller's argument.
 */
package com.daldaro.ws.business.customer.opus.dao.impl.ibatis;

import com.comm.model.CustomerOpus;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.opus.dao.CustomerOpusDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_opus 表的 ibatis dao 实现
 */
@Repository("customerOpusDAO")
public class CustomerOpusDAOImplIbatis extends GenericDAOIbatisImpl<CustomerOpus> implements CustomerOpusDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_opus.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The contents of the map, not a single id, choose the rows, and an empty map is passed on as
	 * is.
	 */
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerOpus getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerOpus> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
