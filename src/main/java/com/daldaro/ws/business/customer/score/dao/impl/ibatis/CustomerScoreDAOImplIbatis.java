/*
 * Delegates CustomerScore create, update, lookup, page, list and count operations to
 * GenericDAOIbatisImpl as the Spring bean "customerScoreDAO". It always adds the static prefix
 * "customer_score." before the caller's argument.
 */
package com.daldaro.ws.business.customer.score.dao.impl.ibatis;

import com.comm.model.CustomerScore;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.score.dao.CustomerScoreDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_score 表的 ibatis dao 实现
 */
@Repository("customerScoreDAO")
public class CustomerScoreDAOImplIbatis extends GenericDAOIbatisImpl<CustomerScore> implements CustomerScoreDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_score.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The two-argument call resolves to the inherited update only because of the prefix; without
	 * it this override would recurse.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerScore getById(Long pk) {
		return getById(IBATIS_NS_PREFIX, pk);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the typed list from the inherited getList.
	 */
	@Override
	public List<CustomerScore> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
