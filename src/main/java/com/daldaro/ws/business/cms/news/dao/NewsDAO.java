/*
 * Declares the data-access contract for news records: map-driven create, update, listing, paging
 * and counting, an id lookup, a queryByUnReCommend list-and-count pair, and bean-to-map
 * formatting.
 */
package com.daldaro.ws.business.cms.news.dao;

import com.comm.model.CmsNews;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface NewsDAO  {

	public Long create (Map paramMap) ;
	public void update (Map paramMap) ;

	public CmsNews getById (Long id) ;

	public Page getPageList(Map paramMap) ;
	
	public List<CmsNews> getList(Map paramMap) ;
	
	public int getCount(Map paramMap) ;
	
	public List<CmsNews> queryByUnReCommend(Map paramMap) ;
	
	public int queryByUnReCommendCount(Map map) ;
	
	public Map formatMap(CmsNews cmsNews);
}
