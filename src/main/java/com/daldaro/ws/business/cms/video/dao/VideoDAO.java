/*
 * Declares the data access contract for videos: map-driven create, update, listing and counting, a
 * separate search query family returning CustomerArticle rows, next and previous video lookups, an
 * up-count update, and helpers that turn a CmsVideo into maps or a storage path.
 */
package com.daldaro.ws.business.cms.video.dao;

import com.comm.model.CmsVideo;
import com.comm.model.CustomerArticle;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 对应视频模块DAO接口层
 */
public interface VideoDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CmsVideo getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsVideo> getList(Map paramMap);

	public int getCount(Map paramMap);

	public int getSearchCount(Map paramMap);

	public Page getSearchPageList(Map paramMap);

	public List<CustomerArticle> getSearchList(Map paramMap);

	public void updateUpNum(Map paramMap);

	public String getVideoIdsInTagTable(Map mParam);

	public CmsVideo getNextVideo(Map mParam);

	public CmsVideo getPreVideo(Map mParam);

	public Map formatMap(CmsVideo cmsVideo);
	
	public String getWebStoragePath(CmsVideo cmsVideo);

	public Map formatSolrMap(CmsVideo cmsVideo);
}
