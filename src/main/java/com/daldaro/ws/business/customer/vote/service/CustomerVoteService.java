/*
 * Service contract for vote records, where each BaseResponseObject write has a Map-returning
 * variant and reads take a Long id or a parameter Map.
 */
package com.daldaro.ws.business.customer.vote.service;

import com.comm.model.CustomerVote;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVoteService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CustomerVote getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerVote> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
	 * Map-returning counterpart of update.
	 */
	public Map update2(Map paramMap);
	
	public Map create2(Map paramMap);
	
	public Map getMapList(Map paramMap);
	
	/**
	 * Takes the id of one vote and returns a boolean for page generation.
	 */
	public boolean generatePage(Long id);
}
