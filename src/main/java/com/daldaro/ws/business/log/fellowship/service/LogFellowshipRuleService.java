/*
 * Declares the operations for LogFellowshipRule records: lookup by id, paged and plain listing,
 * counting, and create and update, plus Map-in, Map-out variants that return response maps.
 */
package com.daldaro.ws.business.log.fellowship.service;

import com.comm.model.LogFellowshipRule;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogFellowshipRuleService {
	public LogFellowshipRule getById(Long id);
	public Page getPageList(java.util.Map paramMap);
	public List<LogFellowshipRule> getList(java.util.Map paramMap);
	public Integer getCount(java.util.Map paramMap);
	public Map create(Map paramMap);
	public Map update(Map paramMap);
	public Map getMapList(Map paramMap);
	public Map getMapById(Map paramMap);
}
