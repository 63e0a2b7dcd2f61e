/*
 * Data-access contract for single SMS records, where every call except lookup by id takes a raw
 * parameter map.
 */
package com.daldaro.ws.business.log.sms.dao;

import com.comm.model.LogSms;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 单条短信 DAO接口
 *
 */
public interface LogSmsDAO {
	/**
	 * Returns a Long, not a response object.
	 */
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogSms getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogSms> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
}
