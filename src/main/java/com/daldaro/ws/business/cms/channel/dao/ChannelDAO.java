/*
 * Declares data-access operations for CmsChannel records, with create, update and the queries all
 * taking a raw Map of parameters.
 */
package com.daldaro.ws.business.cms.channel.dao;

import com.comm.model.CmsChannel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 栏目信息DAO
 * Description: 栏目信息DAO
 */
public interface ChannelDAO {
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	CmsChannel getById(Long channelId);
	
	Page getPageList(Map paramMap);
	
	List<CmsChannel> getList(Map paramMap);
	
	int getCount(Map paramMap);
}
