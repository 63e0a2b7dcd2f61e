/*
 * Service contract for user log records, driven by raw parameter maps, with reads by id, page,
 * list or count.
 */
package com.daldaro.ws.business.log.user.service;

import com.comm.model.LogUser;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户日志 service接口
 *
 */
public interface LogUserService {
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);

	public LogUser getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<LogUser> getList(Map paramMap);

	/**
	 * The boxed Integer differs from the DAO's int count.
	 */
	public Integer getCount(Map paramMap);
	
}
