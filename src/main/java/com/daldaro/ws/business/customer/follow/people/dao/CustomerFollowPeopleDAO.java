/*
 * Declares the persistence operations for follow-people records; each takes a loosely typed
 * parameter map, create returns the new key as a Long, and getCount returns a primitive int.
 */
package com.daldaro.ws.business.customer.follow.people.dao;

import com.comm.model.CustomerFollowPeople;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * @Description: 接口，跟我的人
 */
public interface CustomerFollowPeopleDAO {
	public Long create(Map paramMap );

	public void update(Map paramMap );

	public CustomerFollowPeople getById(Long id);

	public Page getPageList(Map paramMap );

	public List<CustomerFollowPeople> getList(Map paramMap );
	
	public int getCount(Map paramMap);

	public void delete(Map paramMap );
	
}
