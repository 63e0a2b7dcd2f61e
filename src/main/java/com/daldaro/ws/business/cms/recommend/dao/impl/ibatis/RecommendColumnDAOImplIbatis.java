/*
 * Realises the recommend-column DAO interface by sending each call to the identically named
 * GenericDAOIbatisImpl method, together with the "cms_recommend_column." namespace prefix.
 */
package com.daldaro.ws.business.cms.recommend.dao.impl.ibatis;

import com.comm.model.CmsRecommendColumn;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.recommend.dao.RecommendColumnDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_recommend_column 表的 ibatis dao 实现
 */
@Repository("recommendColumnDAO")
public class RecommendColumnDAOImplIbatis extends GenericDAOIbatisImpl<CmsRecommendColumn> implements RecommendColumnDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_recommend_column.";

	/**
	 * paramMap is passed straight through, neither copied nor validated, so any key the insert
	 * needs must already be present. The Long returned is the base create's result.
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
	public CmsRecommendColumn getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsRecommendColumn> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
