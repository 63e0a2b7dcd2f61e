/*
 * Supplies the Spring bean "customerArticleBodyDAO" with CustomerArticleBody persistence. Create,
 * update, getById, getPageList, getList and getCount each pass their argument, after the prefix
 * "customer_article_body.", to the GenericDAOIbatisImpl method of the same name.
 */
package com.daldaro.ws.business.customer.article.body.dao.impl.ibatis;

import com.comm.model.CustomerArticleBody;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.article.body.dao.CustomerArticleBodyDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_article_body 表的 ibatis dao 实现
 */
@Repository("customerArticleBodyDAO")
public class CustomerArticleBodyDAOImplIbatis extends GenericDAOIbatisImpl<CustomerArticleBody> implements CustomerArticleBodyDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_article_body.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Keep the prefix as the first argument, because a one-argument call would resolve to this
	 * override again and recurse without end.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerArticleBody getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the typed list from the inherited getList directly.
	 */
	@Override
	public List<CustomerArticleBody> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
