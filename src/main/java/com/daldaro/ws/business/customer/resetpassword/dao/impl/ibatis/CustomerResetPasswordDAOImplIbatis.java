/*
 * Implements CustomerResetPasswordDAO for CustomerResetPassword and is registered as the Spring
 * bean "customerResetPasswordDAO". Every method pairs the caller's map or paramId with the static
 * prefix "customer_reset_password." and delegates to the GenericDAOIbatisImpl method of the same
 * name.
 */
package com.daldaro.ws.business.customer.resetpassword.dao.impl.ibatis;

import com.comm.model.CustomerResetPassword;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.resetpassword.dao.CustomerResetPasswordDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_reset_password 表的 ibatis dao 实现
 */
@Repository("customerResetPasswordDAO")
public class CustomerResetPasswordDAOImplIbatis extends GenericDAOIbatisImpl<CustomerResetPassword> implements CustomerResetPasswordDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_reset_password.";

	/**
	 * The returned Long is the inherited create's result, passed back without checks.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The paramId is forwarded unchanged, so the inherited getById decides how null or unknown ids
	 * behave.
	 */
	@Override
	public CustomerResetPassword getById(Long paramId) {
		return getById(IBATIS_NS_PREFIX, paramId);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerResetPassword> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
