/*
 * Gives access to the recommend_resource_item_first mapped statements. Each call is forwarded,
 * with the "recommend_resource_item_first." prefix, to the inherited GenericDAOIbatisImpl overload
 * of the same name. The prefix is the only state, and the mapped statements decide which keys of
 * the given map they read.
 */
package com.daldaro.ws.business.recommend.resource.dao.impl.ibatis;

import com.comm.model.RecommendResourceItemFirst;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceItemFirstDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * recommend_resource_item_first 表的 ibatis dao 实现
 */
@Repository("recommendResourceItemFirstDAO")
public class RecommendResourceItemFirstDAOImplIbatis extends GenericDAOIbatisImpl<RecommendResourceItemFirst> implements RecommendResourceItemFirstDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "recommend_resource_item_first.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * delete is narrowed by the keys in paramMap, while truncate below passes only the prefix and
	 * so cannot be narrowed by the caller.
	 */
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void truncate() {
		truncate(IBATIS_NS_PREFIX);
	}

	@Override
	public RecommendResourceItemFirst getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<RecommendResourceItemFirst> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
