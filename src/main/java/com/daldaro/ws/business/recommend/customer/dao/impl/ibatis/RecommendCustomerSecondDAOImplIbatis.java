/*
 * Gives access to the recommend_customer_second mapped statements. Each call is forwarded, with
 * the "recommend_customer_second." prefix, to the inherited GenericDAOIbatisImpl overload of the
 * same name. No state is kept beyond that prefix, and the mapped statements decide which map keys
 * matter.
 */
package com.daldaro.ws.business.recommend.customer.dao.impl.ibatis;

import com.comm.model.RecommendCustomerSecond;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerSecondDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * recommend_customer_second 表的 ibatis dao 实现
 */
@Repository("recommendCustomerSecondDAO")
public class RecommendCustomerSecondDAOImplIbatis extends GenericDAOIbatisImpl<RecommendCustomerSecond> implements RecommendCustomerSecondDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "recommend_customer_second.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * This is the only removal the class offers, and it takes no map, so no caller value can
	 * narrow what the truncate statement acts on.
	 */
	@Override
	public void truncate() {
		truncate(IBATIS_NS_PREFIX);
	}

	@Override
	public RecommendCustomerSecond getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<RecommendCustomerSecond> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
