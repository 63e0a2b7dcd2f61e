/*
 * Declares service operations for LogSearchWord records: create and update return a
 * BaseResponseObject, while lookups take an untyped parameter Map of filters.
 */
package com.daldaro.ws.business.log.search.service;

import com.comm.model.LogSearchWord;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogSearchWordService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public LogSearchWord getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogSearchWord> getList(Map paramMap);
	
	/**
	 * Returns a boxed Integer, unlike the primitive int counts of the DAO interfaces.
	 */
	public Integer getCount(Map paramMap);
	
}
