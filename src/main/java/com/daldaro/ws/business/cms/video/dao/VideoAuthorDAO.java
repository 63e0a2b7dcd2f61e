/*
 * Declares the data access contract for video author records: map-driven create, update, paged and
 * plain listing and counting, plus lookup by id.
 */
package com.daldaro.ws.business.cms.video.dao;

import com.comm.model.CmsVideoAuthor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 *对应视频作者表DAO接口层
 */
public interface VideoAuthorDAO {

	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	public CmsVideoAuthor getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CmsVideoAuthor> getList(Map paramMap);
	
	public int getCount(Map paramMap);
}
