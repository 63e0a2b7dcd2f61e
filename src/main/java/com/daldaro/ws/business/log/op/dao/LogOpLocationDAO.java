package com.daldaro.ws.business.log.op.dao;

import com.comm.model.LogOpLocation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * IP访问地域日志表DAO调用
 */
@SuppressWarnings("all")
public interface LogOpLocationDAO {
	/**
	 * 插入
	 * @param paramMap queryBean
	 * @return pk
	 */
	public Long create(Map paramMap);

	/**
	 * 修改
	 * @param paramMap queryBean
	 */
	public void update(Map paramMap);

	/**
	 * 单个主键查询 
	 * @param id
	 * @return LogOpLocation
	 */
	public LogOpLocation getById(Long id);

	/**
	 * 分页查询
	 * @param paramMap queryBean
	 * @return Page
	 */
	public Page getPageList(Map paramMap);
	/**
	 * 查询列表
	 * @param paramMap
	 * @return List<LogOpLocation>
	 */
	public List<LogOpLocation> getList(Map paramMap);

	/**
	 * 条数查询 
	 * @param paramMap
	 * @return int
	 */
	public int getCount(Map paramMap);
}
