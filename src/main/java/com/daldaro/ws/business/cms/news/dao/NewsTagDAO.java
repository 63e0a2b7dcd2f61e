/*
 * Declares the data-access contract for news tags: map-driven create, update, list, page and count
 * calls, an id lookup, and a queryByUnReCommend list-and-count pair.
 */
package com.daldaro.ws.business.cms.news.dao;

import com.comm.model.CmsNewsTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface NewsTagDAO  {

	public Long create (Map paramMap) ;
	public void update (Map paramMap) ;

	public CmsNewsTag getById (Long id) ;

	public Page getPageList(Map paramMap) ;
	
	public List<CmsNewsTag> getList(Map paramMap) ;
	
	public int getCount(Map paramMap) ;
	
	public List<CmsNewsTag> queryByUnReCommend(Map paramMap) ;
	
	public int queryByUnReCommendCount(Map map) ;
}
