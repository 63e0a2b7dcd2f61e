package com.daldaro.ws.business.comm.data.author.service;

import com.comm.model.CommDataAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommDataAuthorService {
	
	/**
	 * Save one CommDataAuthor.
	 * @param paramMap
	 */
	public BaseResponseObject create(Map paramMap);
	
	/**
	 * Update one CommDataAuthor.
	 * @param paramMap
	 */
	public BaseResponseObject update(Map paramMap);

	/**
	 * Get One CommDataAuthor by unique id.
	 * @param id unique identity of obj.
	 * @return CommDataAuthor
	 */
	public CommDataAuthor getById(Long id);
	
	/**
	 * Get CommDataAuthor list by pagination parameters.
	 * @param paramMap pagination parameter.
	 * @return Page
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * Get CommDataAuthor list by query condition.
	 * @param paramMap query condition.
	 * @return List<CommDataAuthor>
	 */
	public List<CommDataAuthor> getList(Map paramMap);
	
	/**
	 * Get count by query condition.
	 * @param paramMap query condition.
	 * @return Integer
	 */
	public Integer getCount(Map paramMap);

	public HashMap<String, Object> queryByUnReCommend(Map paramMap);
	
}
