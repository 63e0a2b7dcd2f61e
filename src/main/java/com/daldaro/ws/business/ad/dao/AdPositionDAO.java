package com.daldaro.ws.business.ad.dao;

import com.comm.model.AdPosition;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdPositionDAO {

	/**
	 * 新建保存
	 * bo:AdPosition AdPosition
	 *
	 * @param paramMap 字段值
	 *
	 */
	public Long create(Map paramMap);

	/**
	 * 修改
	 * bo:AdPosition AdPosition
	 *
	 * @param paramMap 字段值
	 */
	public void update(Map paramMap);

	/**
	 * 按主键ID读取
	 * bo:AdPosition AdPosition
	 *
	 * @param id
	 *
	 * @return AdPosition
	 */
	public AdPosition getById(Long id);

	/**
	 * 按参数读取（带分页）
	 * bo:AdPosition AdPosition
	 *
	 * @param paramMap
	 *            读取条件
	 * @return Page
	 */
	public Page getPageList(Map paramMap);

	/**
	 * 按参数读取
	 * bo:AdPosition AdPosition
	 *
	 * @param paramMap
	 *            读取条件
	 * @return List
	 */
	public List<AdPosition> getList(Map paramMap);

	/**
	 * 按参数统计数量
	 * bo:AdPosition AdPosition
	 *
	 * @param paramMap
	 *            读取条件
	 * @return int
	 */
	public int getCount(Map paramMap);
	
}
