/*
 * Declares ConferenceProduct data access: map-based create returning a Long and map-based update,
 * plus lookup by Long id and filtered paging, listing and counting.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceProduct;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议产品信息表DAO
 * Description: 会议产品信息表DAO
 */
public interface ConferenceProductDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceProduct getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceProduct> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
