/*
 * Maps article operations onto iBATIS statements in the customer_article namespace, mostly by
 * handing the namespace prefix to the generic IbatisDao methods. The search list is queried
 * directly through the SqlMapClientTemplate. The manual search paging writes offset values into
 * the caller's map and then runs that same search query.
 */
package com.daldaro.ws.business.customer.article.dao.impl.ibatis;

import com.daldaro.ws.business.customer.article.dao.CustomerArticleDAO;
import com.comm.model.CustomerArticle;
import com.comm.util.generic.dao.condition.SqlCondition;
import com.comm.util.generic.dao.impl.IbatisDao;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 类说明：关于对对应表的操作的一些操作
 */
@Repository(value = "customerArticleDAO")
public class CustomerArticleDAOImplIbatis extends IbatisDao<CustomerArticle> implements CustomerArticleDAO {

	private static final Logger logger = Logger.getLogger(CustomerArticleDAOImplIbatis.class);
	/**
	 * Prepended to each statement id, so getSearchList runs the statement
	 * customer_article.getSearchList.
	 */
	private static String IBATIS_NS_PREFIX = "customer_article.";
	
	@Override
	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public CustomerArticle getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX,id);
	}
	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public List<CustomerArticle> getList(Map paramMap) {
		return super.getList(IBATIS_NS_PREFIX,paramMap);
	}
	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX,paramMap));
	}


	/**
	 * Marked unchecked because queryForList returns a raw List that is returned as a typed list.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<CustomerArticle> getSearchList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getSearchList", paramMap);
	}
	@Override
	public int getSearchCount(SqlCondition sc) {
		return super.selectCount(IBATIS_NS_PREFIX, sc);
	}
	/**
	 * Page defaults to 1 and pageSize to 0 when absent. For example, page 3 with pageSize 10 gives
	 * startIndex 20 and endIndex 10, so endIndex carries a row count, not a last position. With
	 * pageSize 0, both values are 0.
	 */
	@Override
	public Page getSearchPageList(Map paramMap) {
		// pageIndex
		int pageIndex = paramMap.get("page") == null ? 1 : (int)Integer.parseInt(paramMap.get("page").toString());
		// pageSize
		int pageSize = paramMap.get("pageSize") == null ? 0 : (int)Integer.parseInt(paramMap.get("pageSize").toString());
		// paramMap start
		int startIndex = pageIndex*pageSize-pageSize;
		
		// paramMap startIndex & endIndex
		int endIndex = pageSize;
		// Both values go into the caller's own map, so getSearchList can read them, and the
		// caller's map still holds them afterwards.
		paramMap.put("startIndex", startIndex);
		paramMap.put("endIndex", endIndex);
		// totalCount
		int totalCount = 0;

		
		Page pageObj = new Page(this.getSearchList(paramMap), totalCount, pageSize, pageIndex);
		return pageObj;
	}
	@Override
	public Page selectPage(SqlCondition condition, String orderBy,
			String ascOrDesc, int pageIndex, int pageSize) {
		return super.selectPage(IBATIS_NS_PREFIX, condition, orderBy, ascOrDesc, pageIndex, pageSize);
	}
}
