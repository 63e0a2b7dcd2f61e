/*
 * Declares persistence for topic attachments: map-driven create, update, delete, lookup, paging
 * and counting. It also converts an attachment to a response map and turns a stored image path
 * into a sized image URL.
 */
package com.daldaro.ws.business.cms.topic.dao;

import com.comm.model.CmsTopicAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface TopicAttachmentDAO {

	
	Long create(Map paramMap);
	
	
	void update(Map paramMap);
	
	
	CmsTopicAttachment getById(Long id);
	
 
	Page getPageList(Map paramMap);
	
	
	List<CmsTopicAttachment> getList(Map paramMap);
	
	
	int getCount(Map paramMap);
	
	
	void delete(Map paramMap);
	
	Map formatMap(CmsTopicAttachment cmsTopicAttachment,String attUseFlag);

	/**
	 * 
	 * @param url url地址
	 * @param siteId 网站id
	 * @param scene 场景
	 */
	String urlFormat(String url, String attUseFlag,String siteId,String scene); 
	
}
