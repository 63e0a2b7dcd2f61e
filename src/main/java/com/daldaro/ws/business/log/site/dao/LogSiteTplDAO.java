/*
 * Declares data-access operations for LogSiteTpl records in the same shape as LogShareUrlDAO:
 * filters go in an untyped Map, create returns a Long, and update returns nothing.
 */
package com.daldaro.ws.business.log.site.dao;

import com.comm.model.LogSiteTpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogSiteTplDAO {
	
	public Long create(Map paramMap);

	public void update(Map paramMap);
	
	public LogSiteTpl getById(Long id);

	public Page getPageList(Map paramMap);

	public List<LogSiteTpl> getList(Map paramMap);

	public int getCount(Map paramMap);

}
