/*
 * Declares the service for live-viewing log records. Create and update take a raw parameter map
 * and answer with a BaseResponseObject; lookups return one record, a page, a list or a count.
 */
package com.daldaro.ws.business.log.cms.conference.service;

import com.comm.model.LogConferenceCustomerLive;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户观看直播日志 Service
 */
public interface LogConferenceCustomerLiveService {

	BaseResponseObject create(Map paramMap);
	
	BaseResponseObject update(Map paramMap);
	
	LogConferenceCustomerLive getById(Long id);
	 
	Page getPageList(Map paramMap);
	
	List<LogConferenceCustomerLive> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
}
