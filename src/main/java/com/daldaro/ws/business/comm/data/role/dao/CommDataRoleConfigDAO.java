package com.daldaro.ws.business.comm.data.role.dao;

import com.comm.model.CommDataRoleConfig;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataRoleConfigDAO {
	
	public Long create(Map paramMap);
	
	public void update(Map paramMap);
	
	/**
	 * @描述: 根据ID获取实体信息.
	 * @param id 主键ID
	 * @return
	 */
	public CommDataRoleConfig getById(Long id);
	
	
	/**
	 * 根据query获取分页列表
	 * @param 动态sql参数
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 根据query获取列表
	 * @param 动态sql参数
	 */
	public List<CommDataRoleConfig> getList(Map paramMap);
	
	/**
	 * 根据query获取count
	 * @param 动态sql参数
	 */
	public int getCount(Map paramMap);
	
	
	
	
}
