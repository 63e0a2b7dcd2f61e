/*
 * Persists CustomerRefEducation records through the Spring bean "customerRefEducationDAO". It
 * delegates create, update, getById, getPageList, getList and getCount to GenericDAOIbatisImpl,
 * with "customer_ref_education." as the prefix on every call. This class adds no state beyond that
 * static prefix.
 */
package com.daldaro.ws.business.customer.refeducation.dao.impl.ibatis;

import com.comm.model.CustomerRefEducation;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.refeducation.dao.CustomerRefEducationDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_ref_education 表的 ibatis dao 实现
 */
@Repository("customerRefEducationDAO")
public class CustomerRefEducationDAOImplIbatis extends GenericDAOIbatisImpl<CustomerRefEducation> implements CustomerRefEducationDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_ref_education.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerRefEducation getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Because the map is raw, its key names and value types go unchecked until the statement runs.
	 */
	@Override
	public List<CustomerRefEducation> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
