package com.daldaro.ws.business.customer.prefer.dao;

import com.comm.model.CustomerPrefer;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerPreferDAO {
	
	/**
	 * 
	 * 创建一个CustomerPrefer
	 * @param paramMap
	 * @return
	 */
	public Long create(Map paramMap);

	/**
	 * 
	 * 更新一个CustomerPrefer
	 * @param paramMap
	 */
	public void update(Map paramMap);
	
	/**
	 * 
	 * 根据ID获取CustomerPrefer对象
	 * @param id
	 * @return
	 */
	public CustomerPrefer getById(Long id);
	
	/**
	 * 
	 * 根据Map获取要分页的CustomerPrefer对象列表
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 
	 * 根据Map获取CustomerPrefer对象列表
	 * @param paramMap
	 * @return
	 */
	public List<CustomerPrefer> getList(Map paramMap);
	
	/**
	 * 
	 * 根据Map获取CustomerPrefer对象列表的符合条件的记录数
	 * @param paramMap
	 * @return
	 */
	public int getCount(Map paramMap);
	
	/**
	 * 功能：根据条件取单个对象
	 * 
	 * @param mParam
	 */
	public CustomerPrefer getPrefer(Map mParam);
	
	/**
	 * 功能：删除根据Map条件
	 * 
	 * @param paramMap
	 */
	public void delete(Map paramMap);
	
	/**
	 * 功能：将CustomerPrefer对象转为Map
	 * 
	 * @param prefer
	 * @return
	 */
	Map formatMap(CustomerPrefer prefer);
}
