/*
 * Declares the data access operations for RecommendResourceItemSecond records: map-driven create,
 * update and delete, a table truncate, lookup by id, and paged, list and count queries.
 */
package com.daldaro.ws.business.recommend.resource.dao;

import com.comm.model.RecommendResourceItemSecond;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendResourceItemSecondDAO {
 
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public void delete(Map paramMap);
	public void truncate();
	public RecommendResourceItemSecond getById(Long id);
	public Page getPageList(Map paramMap);
	public List<RecommendResourceItemSecond> getList(Map paramMap);
	public int getCount(Map paramMap);
	
}
