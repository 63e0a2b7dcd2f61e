/*
 * Declares the persistence contract for document attachments: map-driven create, update, paging,
 * listing and counting, lookup by id, and formatMap, which turns one attachment and a size flag
 * into a response map.
 */
package com.daldaro.ws.business.cms.doc.dao;

import com.comm.model.CmsDocAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocAttachmentDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CmsDocAttachment getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CmsDocAttachment> getList(Map paramMap);

	public int getCount(Map paramMap);
	
	public List<CmsDocAttachment> queryByUnReCommend(Map paramMap);
	
	public int queryByUnReCommendCount(Map paramMap);
	
	public Map formatMap(final CmsDocAttachment cmsDocAttachment , final String useFlag);
}
