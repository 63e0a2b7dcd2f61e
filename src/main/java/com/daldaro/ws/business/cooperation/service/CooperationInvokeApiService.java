/*
 * Declares the service contract for CooperationInvokeApi records: map-driven create and update
 * that return a BaseResponseObject, lookup by Long id, and paged, list and count queries.
 */
package com.daldaro.ws.business.cooperation.service;

import com.comm.model.CooperationInvokeApi;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 后台请求访问信息api相关服务类
 *
 */
public interface CooperationInvokeApiService 
{	
	/**
	 * The raw Map fixes no keys, so the accepted fields depend on the implementation.
	 */
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CooperationInvokeApi getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CooperationInvokeApi> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
}
