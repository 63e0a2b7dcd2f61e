package com.daldaro.ws.business.cms.joa.dao;

import com.comm.model.CmsJoa;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Joa业务Dao接口
 */
public interface JoaDAO {
	/**
	 * 创建数据
	 * 
	 * @param paramMap
	 * @return id
	 */
	Long create(Map paramMap);

	/**
	 * 修改数据
	 * 
	 * @param paramMap
	 */
	void update(Map paramMap);

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	CmsJoa getById(Long id);

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	Page getPageList(Map paramMap);
	
	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	List<CmsJoa> getList(Map paramMap);

	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	int getCount(Map paramMap);

}
