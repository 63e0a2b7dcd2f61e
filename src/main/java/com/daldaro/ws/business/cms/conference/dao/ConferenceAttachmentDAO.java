/*
 * Declares data access for ConferenceAttachment records: create from a map returning a Long,
 * update by map, getById, and filter maps feeding a Page, a list or an int count.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议附件表DAO
 * Description: 会议附件表DAO
 */
public interface ConferenceAttachmentDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceAttachment getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceAttachment> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
