/*
 * Declares service operations for LogShareUrl records that match the LogShareUrlDAO methods,
 * except that create and update return a BaseResponseObject and the count is boxed.
 */
package com.daldaro.ws.business.log.share.service;

import com.comm.model.LogShareUrl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogShareUrlService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public LogShareUrl getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogShareUrl> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
}
