package com.daldaro.ws.business.comm.version.dao;

import com.comm.model.SystemVersion;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 通用数据模块-数据depository interface
 */
public interface SystemVersionDAO {
	/**
	 * 插入单条记录方法
	 * @param paramMap
	 * @return
	 */
	Long create(Map paramMap);
	
	/**
	 * 更新单条记录方法
	 * @param paramMap
	 */
	void update(Map paramMap);
	
	/**
	 * 根据id获取对应数据对象方法
	 * @param id
	 * @return
	 */
	SystemVersion getById(Long id);
	
	/**
	 * 根据条件获取对应数据列表方法
	 * @param paramMap
	 * @return
	 */
	Page getPageList(Map paramMap);
	
	/**
	 * 根据条件获取对应数据列表方法
	 * @param paramMap
	 * @return
	 */
	List<SystemVersion> getList(Map paramMap);
	
	/**
	 * 根据条件获取对应数据总数方法
	 * @param paramMap
	 * @return
	 */
	int getCount(Map paramMap);
}
