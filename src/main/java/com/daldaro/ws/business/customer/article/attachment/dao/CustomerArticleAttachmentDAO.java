/*
 * Declares attachment data access shaped like the tag DAO: map-driven create returning a Long, a
 * void update, id lookup, paging, listing and an int count.
 */
package com.daldaro.ws.business.customer.article.attachment.dao;

import com.comm.model.CustomerArticleAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleAttachmentDAO {
	
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CustomerArticleAttachment getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerArticleAttachment> getList(Map paramMap);

	public int getCount(Map paramMap);

	
}
