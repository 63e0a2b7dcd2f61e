/*
 * Declares the data-access contract for news attachments, where create, update and every query
 * take a loose parameter Map and getById takes a Long key.
 */
package com.daldaro.ws.business.cms.news.dao;

import com.comm.model.CmsNewsAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface NewsAttachmentDAO  {

	public Long create (Map paramMap) ;
	public void update (Map paramMap) ;

	public CmsNewsAttachment getById (Long id) ;

	public Page getPageList(Map paramMap) ;
	
	public List<CmsNewsAttachment> getList(Map paramMap) ;

	public int getCount(Map paramMap) ;
}
