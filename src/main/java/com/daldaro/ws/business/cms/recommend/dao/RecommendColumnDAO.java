/*
 * Declares storage operations for recommend columns: insert returning a Long, update, lookup by
 * id, and paged, plain and counted queries, each filtered by a parameter map.
 */
package com.daldaro.ws.business.cms.recommend.dao;

import com.comm.model.CmsRecommendColumn;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendColumnDAO{
	
	public Long create(Map paramMap);
	
	public  void update(Map paramMap);
	
	public  CmsRecommendColumn getById(Long id); 
	
	public  Page getPageList(Map paramMap);
	
	public  List<CmsRecommendColumn> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	

}
