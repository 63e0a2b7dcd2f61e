/*
 * Declares service operations for CmsChannel records: create and update return a
 * BaseResponseObject, while lookups return the channel, a Page, a list or a count.
 */
package com.daldaro.ws.business.cms.channel.service;

import com.comm.model.CmsChannel;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 栏目信息服务接口
 * Description: 栏目信息服务接口
 */
public interface ChannelService {
	BaseResponseObject create(Map paramMap);
	
	BaseResponseObject update(Map paramMap);
	
	CmsChannel getById(Long channelId);
	
	Page getPageList(Map paramMap);
	
	List<CmsChannel> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
	void uploadPageServer(Long ChannelId);
}
