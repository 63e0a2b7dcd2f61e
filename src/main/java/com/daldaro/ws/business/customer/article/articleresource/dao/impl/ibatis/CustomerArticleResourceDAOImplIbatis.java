/*
 * Maps the CustomerArticleResourceDAO interface onto GenericDAOIbatisImpl for
 * CustomerArticleResource and is registered as the Spring bean "customerArticleResourceDAO". Each
 * method adds the static prefix "customer_article_resource." and returns the inherited result, or
 * returns nothing in the case of update.
 */
package com.daldaro.ws.business.customer.article.articleresource.dao.impl.ibatis;

import com.comm.model.CustomerArticleResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.article.articleresource.dao.CustomerArticleResourceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_article_resource 表的 ibatis dao 实现
 */
@Repository("customerArticleResourceDAO")
public class CustomerArticleResourceDAOImplIbatis extends GenericDAOIbatisImpl<CustomerArticleResource> implements CustomerArticleResourceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_article_resource.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerArticleResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Because the parameter is a raw Map, no key names or value types are checked at compile time,
	 * so a mismatch with the mapped statement shows up only when it runs.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerArticleResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
