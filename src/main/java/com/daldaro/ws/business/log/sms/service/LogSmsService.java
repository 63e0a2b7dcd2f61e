/*
 * Service contract for single SMS records, driven by raw parameter maps, with reads by id, page,
 * list or count.
 */
package com.daldaro.ws.business.log.sms.service;

import com.comm.model.LogSms;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 单条短信 service接口
 *
 */
public interface LogSmsService {
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);

	public LogSms getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogSms> getList(Map paramMap);

	/**
	 * The boxed Integer differs from the DAO's int count.
	 */
	public Integer getCount(Map paramMap);
	
	
}
