/*
 * Implements the news tag data-access contract on iBatis as a Spring repository bean named
 * newsTagDAO, running each operation against mapped statements under the cms_news_tag namespace.
 * Create, update, lookup, list, page and count calls go through the generic base class with that
 * prefix; the queryByUnReCommend pair calls the SQL map template directly.
 */
package com.daldaro.ws.business.cms.news.dao.impl.ibatis;

import com.daldaro.ws.business.cms.news.dao.NewsTagDAO;
import com.comm.model.CmsNewsTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("newsTagDAO")
public class NewsTagDAOImplIbatis extends GenericDAOIbatisImpl<CmsNewsTag> implements NewsTagDAO{
	private static final Logger logger = Logger.getLogger(NewsTagDAOImplIbatis.class) ;
	/**
	 * Every statement id is built from this prefix, e.g. "cms_news_tag.queryByUnReCommendList".
	 */
	private static String IBATIS_NS_PREFIX = "cms_news_tag." ;

	public Long create (Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap)  ;
	}
	
	public void update (Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap) ;
	}

	public CmsNewsTag getById (Long id) {
		return (CmsNewsTag)getById (IBATIS_NS_PREFIX, id)  ;
	}
	
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@SuppressWarnings("unchecked")
	public List<CmsNewsTag> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@SuppressWarnings("unchecked")
	public List<CmsNewsTag> queryByUnReCommend(Map paramMap) {
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"queryByUnReCommendList",paramMap);
	}
	
	public int queryByUnReCommendCount(Map paramMap) {
		// The count result is cast to Integer and unboxed to int, so a null result throws
		// NullPointerException.
		return (Integer)this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX+"queryByUnReCommendCount",paramMap);
	}
}
