package com.daldaro.ws.business.comm.data.author.dao;

import com.comm.model.CommDataAuthor;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataAuthorDAO {
	
	/**
	 * Save an object.
	 * @param paramMap
	 * @return Long
	 */
	public Long create(Map paramMap);
	
	/**
	 * Update an object.
	 * 
	 * @param paramMap
	 */
	public void update(Map paramMap);

	/**
	 * Get an object by unique id.
	 * @param id unique identity of obj.
	 * @return CommDataAuthor
	 */
	public CommDataAuthor getById(Long id);
	
	/**
	 * Get object list by pagination parameters.
	 * @param paramMap pagination parameter.
	 * @return Page 
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * Get object list by query condition.
	 * @param paramMap query condition.
	 * @return List<CommDataAuthor>.
	 */
	public List<CommDataAuthor> getList(Map paramMap);
	
	/**
	 * Get count by query condition.
	 * @param paramMap query condition.
	 * @return int.
	 */
	public int getCount(Map paramMap);

	public List<CommDataAuthor> queryByUnReCommend(Map paramMap);
	
	int queryByUnReCommendCount(Map paramMap);
	
}
