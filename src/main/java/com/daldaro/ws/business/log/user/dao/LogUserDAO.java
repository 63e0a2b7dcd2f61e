/*
 * Data-access contract for user log records, where every call except lookup by id takes a raw
 * parameter map.
 */
package com.daldaro.ws.business.log.user.dao;

import com.comm.model.LogUser;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户日志 DAO接口
 *
 */
public interface LogUserDAO {
	/**
	 * Returns a Long, not a response object.
	 */
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public LogUser getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogUser> getList(Map paramMap);
	
	public int getCount(Map paramMap);
	
}
