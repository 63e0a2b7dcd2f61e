/*
 * Declares storage for recommend entries: insert, update, lookup and map-filtered queries, plus
 * delete by id, truncate of all rows, a count by column and reference ids, and entity-to-map
 * conversion.
 */
package com.daldaro.ws.business.cms.recommend.dao;

import com.comm.model.CmsRecommend;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public void truncate();

	public CmsRecommend getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsRecommend> getList(Map paramMap);

	public int getCount(Map paramMap);

	public int getCountByColumnIdAndRefId(Map paramMap);

	public void delete(long id);

	public Map formatMap(CmsRecommend fo);
}
