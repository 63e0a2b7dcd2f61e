package com.daldaro.ws.business.customer.fellowship.dao;

import com.comm.model.CustomerFellowshipState;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerFellowshipStateDAO {
	
	/**
	 * 通过Ibatis插入用户信息
	 * @param paramMap
	 * @return
	 */
	public Long create(Map paramMap);
	
	/**
	 * 通过ibatis更新注册的用户信息
	 * @param paramMap
	 */
	public void update(Map paramMap);
	
	/**
	 * 通过ibatis查询用户信息
	 * @param id
	 * @return
	 */
	public CustomerFellowshipState getById(Long id);
	
	/**
	 * 分页
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 查询所有记录
	 * @param paramMap
	 * @return
	 */
	public List<CustomerFellowshipState> getList(Map paramMap);
	
	/**
	 * 查询所有记录数目
	 * @param paramMap
	 * @return
	 */
	public int getCount(Map paramMap);
	
	/**
	 * 删除用户信息
	 * @param paramMap
	 */
	public void delete(Map paramMap);
	
}
