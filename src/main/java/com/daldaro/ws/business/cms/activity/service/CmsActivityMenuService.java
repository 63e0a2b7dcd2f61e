package com.daldaro.ws.business.cms.activity.service;

import com.comm.model.CmsActivityMenu;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CmsActivityMenuService{
	
	/**
	 * 创建
	 * 
	 * @return 返回标准对象 BaseResponseObject
	 */
	public Map create(Map paramMap);

	/**
	 * 根据主键更新对备个属性
	 */
	public Map update(Map paramMap);

	/**
	 * 根据主键查询
	 * @param id 主键值
	 * @return javaBean对象
	 */
	public CmsActivityMenu getById(Long id);
	
	/**
	 * 分页查询查询
	 * 
	 * @return Page对象
	 */
	public Page getPageList(Map paramMap);
	
	
	
	/**
	 * 根据对象多属性查询
	 * 
	 * @return List对象
	 */
	public List<CmsActivityMenu> getList(Map paramMap);
	public Integer getCount(Map paramMap);

}
