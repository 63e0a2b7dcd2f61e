/*
 * Handles CustomerVoteDetail records as the Spring bean "customerVoteDetailDAO", next to the vote
 * DAO in the same package. Each method delegates to GenericDAOIbatisImpl with its own prefix
 * "customer_vote_detail.", so the two DAOs never share a prefix with "customer_vote.".
 */
package com.daldaro.ws.business.customer.vote.dao.impl.ibatis;

import com.comm.model.CustomerVoteDetail;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteDetailDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_vote_detail 表的 ibatis dao 实现
 */
@Repository("customerVoteDetailDAO")
public class CustomerVoteDetailDAOImplIbatis extends GenericDAOIbatisImpl<CustomerVoteDetail> implements CustomerVoteDetailDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_vote_detail.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns nothing, and failures come from the inherited update.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The id goes through untouched, and the inherited getById decides the result for unknown ids.
	 */
	@Override
	public CustomerVoteDetail getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerVoteDetail> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
