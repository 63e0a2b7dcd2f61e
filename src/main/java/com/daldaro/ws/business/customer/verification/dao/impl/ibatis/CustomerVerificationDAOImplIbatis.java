/*
 * Provides CustomerVerification persistence as the Spring bean "customerVerificationDAO". Every
 * method is a single call to GenericDAOIbatisImpl with the static prefix "customer_verification."
 * followed by the caller's map or id. The prefix is the only state this class adds.
 */
package com.daldaro.ws.business.customer.verification.dao.impl.ibatis;

import com.comm.model.CustomerVerification;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_verification 表的 ibatis dao 实现
 */
@Repository("customerVerificationDAO")
public class CustomerVerificationDAOImplIbatis extends GenericDAOIbatisImpl<CustomerVerification> implements CustomerVerificationDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_verification.";

	/**
	 * Returns the inherited create result.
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
	public CustomerVerification getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The same map shape can drive getPageList, getList and getCount, since none of these
	 * overrides copies or edits it.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerVerification> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
