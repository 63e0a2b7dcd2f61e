/*
 * Defines the customer score service contract: create and update report their outcome in a
 * BaseResponseObject, the v2 methods create2, update2 and getMapList report it as a Map, and the
 * remaining methods return model objects, pages, lists or counts.
 */
package com.daldaro.ws.business.customer.score.service;

import com.comm.model.CustomerScore;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerScoreService {

	
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CustomerScore getById(Long pk);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerScore> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
	 * 取消评分
	 * @param paramMap
	 * @return
	 */
	public Map update2(Map paramMap);
	/**
	 * 
	 * 评分
	 * @param paramMap
	 * @return
	 */
	public Map create2(Map paramMap);
	
	/**
	 * 查询有效评分列表
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
}
