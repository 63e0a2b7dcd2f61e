/*
 * Declares the persistence contract for document tags: map-driven create, update, paging, listing
 * and counting, lookup by id, the un-recommended list and count pair, and formatMap for turning
 * one tag into a map.
 */
package com.daldaro.ws.business.cms.doc.dao;

import com.comm.model.CmsDocTag;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocTagDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CmsDocTag getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsDocTag> getList(Map paramMap);

	public int getCount(Map paramMap);

	public List<CmsDocTag> queryByUnReCommend(Map paramMap);

	public int queryByUnReCommendCount(Map paramMap);
	
	
	public Map formatMap(final CmsDocTag cmsDocTag);
	
}
