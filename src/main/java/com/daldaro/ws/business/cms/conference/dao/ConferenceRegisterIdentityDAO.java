/*
 * Declares data access for ConferenceRegisterIdentity records: map-driven create returning a Long
 * and map-driven update, lookup by Long id, and filtered Page, list and int count queries.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceRegisterIdentity;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议报名身份信息表DAO
 * Description: 会议报名身份信息表DAO
 */
public interface ConferenceRegisterIdentityDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceRegisterIdentity getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceRegisterIdentity> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
