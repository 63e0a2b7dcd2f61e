/*
 * Declares data-access operations for LogShareUrl records, with filters passed in an untyped Map;
 * create returns a Long and update returns nothing.
 */
package com.daldaro.ws.business.log.share.dao;

import com.comm.model.LogShareUrl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogShareUrlDAO {
	
	public Long create(Map paramMap);

	public void update(Map paramMap);
	
	public LogShareUrl getById(Long id);

	public Page getPageList(Map paramMap);

	public List<LogShareUrl> getList(Map paramMap);

	public int getCount(Map paramMap);

}
