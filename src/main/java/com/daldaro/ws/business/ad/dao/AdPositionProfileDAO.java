package com.daldaro.ws.business.ad.dao;

import com.comm.model.AdPositionProfile;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdPositionProfileDAO {

	/**
	 * 新建保存
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param paramMap 字段值
	 *
	 */
	public Long create(Map paramMap);

	/**
	 * 修改
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param paramMap 字段值
	 */
	public void update(Map paramMap);

	/**
	 * 按主键ID读取
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param id
	 *
	 * @return AdPositionProfile
	 */
	public AdPositionProfile getById(Long id);

	/**
	 * 按参数读取（带分页）
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return Page
	 */
	public Page getPageList(Map paramMap);

	/**
	 * 按参数读取
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return List
	 */
	public List<AdPositionProfile> getList(Map paramMap);

	/**
	 * 按参数统计数量
	 * bo:AdPositionProfile AdPositionProfile
	 *
	 * @param paramMap
	 *            读取条件
	 * @return int
	 */
	public int getCount(Map paramMap);

}
