/*
 * Declares storage operations for followed-resource records, driven by map parameters, plus
 * formatMap, which turns one CustomerFollowResource into a key-value Map.
 */
package com.daldaro.ws.business.customer.follow.resource.dao;

import com.comm.model.CustomerFollowResource;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * @Description: 接口，资讯
 */
public interface CustomerFollowResourceDAO {
	public Long create(Map paramMap );

	public void update(Map paramMap );

	public CustomerFollowResource getById(Long id);

	public Page getPageList(Map paramMap );

	public List<CustomerFollowResource> getList(Map paramMap );
	
	public int getCount(Map paramMap);

	public void delete(Map paramMap );
	
	public Map formatMap(CustomerFollowResource customerFollowResource);
}
