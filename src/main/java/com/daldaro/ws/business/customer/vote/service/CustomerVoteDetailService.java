/*
 * Service contract for vote detail records, where writes and queries take an untyped parameter Map
 * and id lookups take a Long.
 */
package com.daldaro.ws.business.customer.vote.service;

import com.comm.model.CustomerVoteDetail;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVoteDetailService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CustomerVoteDetail getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerVoteDetail> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	
	/**
	 * Unlike create, returns a plain Map.
	 */
	public Map create2(Map paramMap);
	
	public Map getMapList(Map param);
}
