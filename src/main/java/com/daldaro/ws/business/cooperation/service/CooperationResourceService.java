/*
 * Declares the CooperationResource service contract: create and update take raw parameter maps,
 * and reads come by Long id or by filter map.
 */
package com.daldaro.ws.business.cooperation.service;

import com.comm.model.CooperationResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 合作单位数据获取相关信息服务类
 *
 */
public interface CooperationResourceService 
{
	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);
	
	public CooperationResource getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CooperationResource> getList(Map paramMap);
	
	/**
	 * Returns a boxed Integer, so a null result is possible at the type level.
	 */
	public Integer getCount(Map paramMap);
}
