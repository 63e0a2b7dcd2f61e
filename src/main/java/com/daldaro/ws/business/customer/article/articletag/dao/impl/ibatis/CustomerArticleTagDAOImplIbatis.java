/*
 * Implements CustomerArticleTagDAO for CustomerArticleTag records as the Spring bean
 * "customerArticleTagDAO". Each method is one call to the inherited GenericDAOIbatisImpl overload,
 * with "customer_article_tag." as its leading namespace argument. Because that prefix is static,
 * every instance and every call shares one value.
 */
package com.daldaro.ws.business.customer.article.articletag.dao.impl.ibatis;

import com.comm.model.CustomerArticleTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.article.articletag.dao.CustomerArticleTagDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_article_tag 表的 ibatis dao 实现
 */
@Repository("customerArticleTagDAO")
public class CustomerArticleTagDAOImplIbatis extends GenericDAOIbatisImpl<CustomerArticleTag> implements CustomerArticleTagDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_article_tag.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerArticleTag getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerArticleTag> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The int count comes straight from the inherited getCount with no adjustment.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
