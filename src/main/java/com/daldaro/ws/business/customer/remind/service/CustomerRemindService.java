/*
 * Declares the reminder service. The first six methods return model objects, a Page, a count or a
 * BaseResponseObject, while update2, create2, getMapList, getMapById and delete exchange plain
 * Maps.
 */
package com.daldaro.ws.business.customer.remind.service;

import com.comm.model.CustomerRemind;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 提醒
 */
public interface CustomerRemindService
{
	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public CustomerRemind getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerRemind> getList(Map paramMap);

	public Integer getCount(Map paramMap);

	/**
	 * 客户接口v2更新提醒
	 */
	public Map update2(Map paramMap);

	/**
	 * 客户接口v2创建提醒
	 */
	public Map create2(Map paramMap);

	/**
	 * 客户接口v2读取提醒
	 */
	public Map getMapList(Map paramMap);

	/**
	 * Takes its lookup key inside a Map rather than as a Long like getById.
	 */
	public Map getMapById(Map paramMap);

	public Map delete(Map paramMap);

}
