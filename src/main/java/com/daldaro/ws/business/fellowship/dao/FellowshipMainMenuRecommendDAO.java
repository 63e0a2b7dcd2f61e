/*
 * Declares data access for fellowship main-menu recommendation records; it provides create and
 * update without delete, together with single, list, paged and count queries.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.FellowshipMainMenuRecommend;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipMainMenuRecommendDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public FellowshipMainMenuRecommend getById(Long id);

	public Page getPageList(Map paramMap);

	public List<FellowshipMainMenuRecommend> getList(Map paramMap);

	public int getCount(Map paramMap);

	/**
	 * formatMap converts a FellowshipMainMenuRecommend entity into a Map.
	 */
	public Map formatMap(FellowshipMainMenuRecommend fellowshipMainMenuRecommend);

}
