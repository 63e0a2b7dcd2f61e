/*
 * Declares data access for recommended video records, with map-driven create, update, delete and
 * queries, truncate, lookup by id, and a map formatter.
 */
package com.daldaro.ws.business.recommend.resource.dao;

import com.comm.model.RecommendResourceVideo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendResourceVideoDAO {
 
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public void delete(Map paramMap);
	public void truncate();
	public RecommendResourceVideo getById(Long id);
	public Page getPageList(Map paramMap);
	public List<RecommendResourceVideo> getList(Map paramMap);
	public int getCount(Map paramMap);
	/**
	 * Builds a flat map from a video, with useFlag choosing which logo URL is included.
	 */
	public Map formatMap(RecommendResourceVideo cmsVideo,String useFlag);
	
}
