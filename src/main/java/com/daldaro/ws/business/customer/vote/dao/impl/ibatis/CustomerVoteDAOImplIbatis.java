/*
 * Exposes CustomerVote persistence as the Spring bean "customerVoteDAO". It turns each interface
 * call into the GenericDAOIbatisImpl call of the same name, with "customer_vote." as the first
 * argument.
 */
package com.daldaro.ws.business.customer.vote.dao.impl.ibatis;

import com.comm.model.CustomerVote;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_vote 表的 ibatis dao 实现
 */
@Repository("customerVoteDAO")
public class CustomerVoteDAOImplIbatis extends GenericDAOIbatisImpl<CustomerVote> implements CustomerVoteDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_vote.";

	/**
	 * Without the prefix argument, this line would bind to this very method and recurse; with it,
	 * the inherited create runs.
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
	public CustomerVote getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerVote> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The int result is passed back from the inherited getCount unaltered.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
