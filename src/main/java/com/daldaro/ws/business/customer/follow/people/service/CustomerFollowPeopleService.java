/*
 * Declares the business operations behind the follow-people endpoints. The first group returns
 * entities, a BaseResponseObject, a Page or a count, while getMapList, getMapById, create2,
 * update2, delete and getPeopleListRelationship return a Map for the v2 endpoints.
 */
package com.daldaro.ws.business.customer.follow.people.service;

import com.comm.model.CustomerFollowPeople;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * @Description: 后台接口
 */
public interface CustomerFollowPeopleService 
{
	public BaseResponseObject create(Map paramMap );

	public BaseResponseObject update(Map paramMap );

	public CustomerFollowPeople getById(Long id);

	public Page getPageList(Map paramMap );

	public List<CustomerFollowPeople> getList(Map paramMap );
	
	public Integer getCount(Map paramMap );
	
	public Map getMapList(Map paramMap );

	public Map getMapById(Map paramMap );//返回Map
	
	public Map create2(Map paramMap );//创建

	public Map update2(Map paramMap );//修改
	
	public Map delete(Map paramMap );//删除

	public Map getPeopleListRelationship(Map paramMap);
}
