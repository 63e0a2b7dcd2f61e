/*
 * Declares the same contract shape for CooperationInvokeElement records: map-driven writes
 * returning a BaseResponseObject, id lookup, and paged, list and count queries.
 */
package com.daldaro.ws.business.cooperation.service;

import com.comm.model.CooperationInvokeElement;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 后台请求访问元素相关服务类
 *
 */
public interface CooperationInvokeElementService 
{
	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);
	
	public CooperationInvokeElement getById(Long id);
	
	/**
	 * Takes the same untyped Map form as getList and getCount.
	 */
	public Page getPageList(Map paramMap);
	
	public List<CooperationInvokeElement> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
}
