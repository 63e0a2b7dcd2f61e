/*
 * Declares the data access contract for video attachment images: map-driven create, update,
 * listing and counting, lookup by id, and building a response map for one attachment under a usage
 * flag.
 */
package com.daldaro.ws.business.cms.video.dao;

import com.comm.model.CmsVideoAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 *对应视频重要图片DAO接口层
 */
public interface VideoAttachmentDAO {

	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	public CmsVideoAttachment getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CmsVideoAttachment> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
	/**
	 * 组装返回数据map
	 */
	public Map formatMap(CmsVideoAttachment cmsVideoAttachment, String useFlag);
}
