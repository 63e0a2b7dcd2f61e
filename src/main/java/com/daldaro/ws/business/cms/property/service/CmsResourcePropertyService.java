/*
 * Declares the business operations behind the resource property REST endpoints: create, update and
 * delete return a result map, while queries return an entity, a page, a list, a count or a map.
 */
package com.daldaro.ws.business.cms.property.service;

import com.comm.model.CmsResourceProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * @Title :  CmsResourcePropertyService接口
 */
public interface CmsResourcePropertyService {
	

	/**
	 * Returns a result map, not the bare new id that the DAO's create yields.
	 */
	public Map create(Map params);
	
	public Map update(Map params);
	
	@SuppressWarnings("rawtypes")
	public CmsResourceProperty getById(Long id);
	
	public Page getPageList(Map map);
	
	public List<CmsResourceProperty> getList(Map map);
	
	public Integer getCount(Map map);
	
	@SuppressWarnings("rawtypes")
	public Map getMapList(Map map);
	
	@SuppressWarnings("rawtypes")
	public Map getMapById(Map map);
	
	public Map delete(Map params);
	
	/**
	 * getCustomerIdPropertyList(在线商务选项查询)
	 */
	public Map getCustomerIdPropertyList(Map params);
	/**
	 * getResourcePropertyList(获取套系中全部商务选项数据)
	 */
	public Map getResourcePropertyList(Map params);
	
}
