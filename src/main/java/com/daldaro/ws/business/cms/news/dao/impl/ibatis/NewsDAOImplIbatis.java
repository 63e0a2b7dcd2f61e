/*
 * Implements the news data-access contract on iBatis as a Spring repository bean named newsDAO,
 * running each operation against mapped statements under the cms_news namespace. Standard calls
 * delegate to the generic base class with that prefix, while the queryByUnReCommend pair calls the
 * SQL map template directly. formatMap also turns a news bean into a Map with absolute storage
 * addresses.
 */
package com.daldaro.ws.business.cms.news.dao.impl.ibatis;

import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.comm.model.CmsNews;
import com.comm.util.MapUtil;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("newsDAO")
public class NewsDAOImplIbatis extends GenericDAOIbatisImpl<CmsNews> implements NewsDAO{
	private static final Logger logger = Logger.getLogger(NewsDAOImplIbatis.class) ;
	/**
	 * Every statement id starts with this prefix, e.g. "cms_news.queryByUnReCommendCount".
	 */
	private static String IBATIS_NS_PREFIX = "cms_news." ;

	public Long create (Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap)  ;
	}
	
	public void update (Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap) ;
	}

	public CmsNews getById (Long id) {
		return (CmsNews)getById (IBATIS_NS_PREFIX, id)  ;
	}
	
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@SuppressWarnings("unchecked")
	public List<CmsNews> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@SuppressWarnings("unchecked")
	public List<CmsNews> queryByUnReCommend(Map paramMap) {
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"queryByUnReCommendList",paramMap);
	}
	
	public int queryByUnReCommendCount(Map paramMap) {
		// The result is cast to Integer and unboxed to int, so a null count throws
		// NullPointerException.
		return (Integer)this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX+"queryByUnReCommendCount",paramMap);
	}

	/**
	 * Null input yields an empty HashMap; otherwise a missing path becomes an empty string, so
	 * callers find both path keys even when the bean had none.
	 */
	@SuppressWarnings("unchecked")
	public Map formatMap(CmsNews cmsNews) {
		Map returnMap = new HashMap();
		if (cmsNews!=null) {
			Map tempMap = MapUtil.transBean2Map(cmsNews);
			// Example: "a/1.html" becomes the page base address followed by "a/1.html", while any
			// value containing "http" anywhere is left unchanged.
			if (tempMap!=null && tempMap.get("pageStoragePath")!=null) {
				tempMap.put("pageStoragePath", getPageStoragePath((String)tempMap.get("pageStoragePath")));
			}else {
				tempMap.put("pageStoragePath", "");
			}
			if (tempMap!=null && tempMap.get("webStoragePath")!=null) {
				tempMap.put("webStoragePath", getWebStoragePath((String)tempMap.get("webStoragePath")));
			}else {
				tempMap.put("webStoragePath", "");
			}
			returnMap = tempMap;
		}
		return returnMap;
	}
	
	
	private String getPageStoragePath(String url) {
		 String refUrl="";
		 if (url.indexOf("http")>-1) {
			refUrl=url; 
		 }else {
		refUrl="http://www.news-site.example/"+url;
		}
		return refUrl;
	}

	/**
	 * Same rule as getPageStoragePath, but prefixes a different fixed base address.
	 */
	public String getWebStoragePath(String url) {
		String refUrl="";
		if (url.indexOf("http")>-1) {
			refUrl=url; 
		}else {
			refUrl="http://m.news-site.example/"+url;
		}
		return refUrl;
	}
}
