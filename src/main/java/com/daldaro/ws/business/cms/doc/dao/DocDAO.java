/*
 * Declares the persistence contract for documents. Besides the usual create, update, lookup,
 * paging and counting, it adds a search path with its own count, page and CustomerArticle list, an
 * up-count update, previous/next navigation, and conversion of a document into a response map,
 * Solr map and web storage path.
 */
package com.daldaro.ws.business.cms.doc.dao;

import com.comm.model.CmsDoc;
import com.comm.model.CustomerArticle;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CmsDoc getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsDoc> getList(Map paramMap);

	public int getCount(Map paramMap);
	
	public List<CmsDoc> queryByUnReCommend(Map paramMap);
	
	public int queryByUnReCommendCount(Map paramMap);
	
	public int getSearchCount(Map paramMap);
	
	public Page getSearchPageList(Map paramMap);
	
	public List<CustomerArticle> getSearchList(Map paramMap);
	
	public void updateUpNum(Map paramMap);
	
	public CmsDoc getNextDoc(Map paramMap);
	
	public CmsDoc getPreDoc(Map paramMap);
	
	public Map formatMap(final CmsDoc cmsDoc);
	
	public Map formatSolrMap(final CmsDoc cmsDoc);
	
	public String getWebStoragePath(final CmsDoc cmsDoc);
}
