/*
 * Declares the persistence contract for document authors: map-driven create, update, paging,
 * listing and counting, lookup by id, and a separate list-and-count pair for the un-recommended
 * query.
 */
package com.daldaro.ws.business.cms.doc.dao;

import com.comm.model.CmsDocAuthor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocAuthorDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CmsDocAuthor getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsDocAuthor> getList(Map paramMap);

	public int getCount(Map paramMap);
	
	public List<CmsDocAuthor> queryByUnReCommend(Map paramMap);
	
	public int queryByUnReCommendCount(Map paramMap);
}
