package com.daldaro.ws.business.ad.dao;

import com.comm.model.AdProfile;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdProfileDAO {

	/**
	 * 新建保存
	 * bo:AdProfile AdProfile
	 *
	 * @param paramMap 字段值
	 *
	 */
	public Long create(Map paramMap);

	/**
	 * 修改
	 * bo:AdProfile AdProfile
	 *
	 * @param paramMap 字段值
	 */
	public void update(Map paramMap);

	/**
	 * 按主键ID读取
	 * bo:AdProfile AdProfile
	 *
	 * @param id
	 *
	 * @return AdProfile
	 */
	public AdProfile getById(Long id);

	/**
	 * 按参数读取（带分页）
	 * bo:AdProfile AdProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return Page
	 */
	public Page getPageList(Map paramMap);

	/**
	 * 按参数读取
	 * bo:AdProfile AdProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return List
	 */
	public List<AdProfile> getList(Map paramMap);

	/**
	 * 按参数统计数量
	 * bo:AdProfile AdProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return int
	 */
	public int getCount(Map paramMap);

}
