/*
 * Service contract for site template records: create and update take a raw parameter map and
 * return a response object, while reads return records by id, as a page, as a list or as a count.
 */
package com.daldaro.ws.business.log.site.service;

import com.comm.model.LogSiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 站点模板 service接口
 *
 */
public interface LogSiteTplService {
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);

	public LogSiteTpl getById(Long id);
	
	public Page getPageList(Map paramMap);

	public List<LogSiteTpl> getList(Map paramMap);

	/**
	 * Returns a boxed Integer, so null is possible.
	 */
	public Integer getCount(Map paramMap);
	
	
}
