/*
 * Service contract for vote option records, with create, update, id lookup, page, list and count
 * operations like the vote detail service.
 */
package com.daldaro.ws.business.customer.vote.service;

import com.comm.model.CustomerVoteOptions;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVoteOptionsService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CustomerVoteOptions getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerVoteOptions> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
	 * Returns results wrapped in a Map.
	 */
	public Map getMapList(Map paramMap);
}
