package com.daldaro.ws.business.customer.score.dao;

import com.comm.model.CustomerScore;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * dao层sql执行
 */
public interface CustomerScoreDAO {
	
	/**
	 * create
	 * @param paramMap
	 * @return
	 */
	public Long create(Map paramMap);
	
	/**
	 * update
	 * @param paramMap
	 */
	public void update(Map paramMap);
	
	/**
	 * getById
	 * @param pk
	 * @return
	 */
	public CustomerScore getById(Long pk);
	
	/**
	 * getPageList
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * getList
	 * @param paramMap
	 * @return
	 */
	public List<CustomerScore> getList(Map paramMap);
	
	/**
	 * getCount
	 * @param paramMap
	 * @return
	 */
	public int getCount(Map paramMap);
}
