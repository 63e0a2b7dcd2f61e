package com.daldaro.ws.business.comm.data.role.service;

import com.comm.model.CommDataRoleConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataRoleConfigService {
	
	/**
	 * 创建数据
	 * @描述: 创建 role config.
	 *
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject create(Map paramMap);
	
	/**
	 * 更新数据
	 * @描述: 更新 role config.
	 *
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject update(Map paramMap);
	
	
	/**
	 * 根据ID获取实体信息
	 *
	 * @return the CommDataRoleConfig by id.
	 */
	public CommDataRoleConfig getById(Long id);
	
	
	/**
	 * 根据动态sql获取分页数据
	 * @param 动态sql参数
	 */
	public Page getPageList(Map paramMap);
	
	
	/**
	 * 根据动态sql获取列表数据
	 * @param 动态sql参数
	 */
	public List<CommDataRoleConfig> getList(Map paramMap);
	

	/**
	 * 根据query获取count
	 * @param 动态sql参数
	 */
	public Integer getCount(Map queryMap);
	
	
}
