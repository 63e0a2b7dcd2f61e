/*
 * Declares the persistence operations for resource property records: each takes a parameter map
 * except lookup by id, create returns a Long and getCount an int.
 */
package com.daldaro.ws.business.cms.property.dao;

import com.comm.model.CmsResourceProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 
 * @Title :  CmsResourcePropertyDao接口
 */

public interface CmsResourcePropertyDAO {
 
	
	public Long create(Map params);
	
	public void update(Map params);
	
	public CmsResourceProperty getById(Long id);
	
	public Page getPageList(Map map);
	
	public List<CmsResourceProperty> getList(Map map);
	
	public void delete(Map map);
	
	public int getCount(Map map);
	
}
