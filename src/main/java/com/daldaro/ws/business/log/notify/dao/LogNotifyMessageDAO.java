package com.daldaro.ws.business.log.notify.dao;

import com.comm.model.LogNotifyMessage;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 系统消息通知日志表DAO调用
 */
@SuppressWarnings("all")
public interface LogNotifyMessageDAO {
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
	 * @return LogNotifyMessage
	 */
	public LogNotifyMessage getById(Long id);

	/**
	 * 分页查询
	 * @param paramMap queryBean
	 * @return Page
	 */
	public Page getPageList(Map paramMap);
	/**
	 * 查询列表
	 * @param paramMap
	 * @return List<LogNotifyMessage>
	 */
	public List<LogNotifyMessage> getList(Map paramMap);

	/**
	 * 条数查询 
	 * @param paramMap
	 * @return int
	 */
	public int getCount(Map paramMap);
}
