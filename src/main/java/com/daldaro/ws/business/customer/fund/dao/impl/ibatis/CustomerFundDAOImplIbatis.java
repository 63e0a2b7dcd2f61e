/*
 * Handles CustomerFund persistence as the Spring bean "customerFundDAO", including a delete
 * operation. Every method forwards its argument to the GenericDAOIbatisImpl overload of the same
 * name, with "customer_fund." as the namespace prefix.
 */
package com.daldaro.ws.business.customer.fund.dao.impl.ibatis;

import com.comm.model.CustomerFund;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.fund.dao.CustomerFundDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_fund 表的 ibatis dao 实现
 */
@Repository("customerFundDAO")
public class CustomerFundDAOImplIbatis extends GenericDAOIbatisImpl<CustomerFund> implements CustomerFundDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_fund.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Delete takes a map rather than an id, so which rows are removed depends on the keys the
	 * caller supplies and on the mapped delete statement.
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
	public CustomerFund getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerFund> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the inherited count as is.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
