package com.daldaro.ws.business.log.cms.conference.dao;

import com.comm.model.LogConferenceCustomerLive;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 项目功能描述：会议客户直播表日志
 */
public interface LogConferenceCustomerLiveDAO {

	/**
	 * 新增
	 * @param paramMap
	 * @return
	 */
	public Long create(Map paramMap);

	/**
	 * 更新
	 * @param paramMap
	 */
	public void update(Map paramMap);

	/**
	 * 根据PK得到实体
	 * @param id
	 * @return
	 */
	public LogConferenceCustomerLive getById(Long id);

	/**
	 * 根据查询条件得到分页列表数据
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);

	/**
	 * 根据查询条件得到列表数据
	 * @param paramMap
	 * @return
	 */
	public List<LogConferenceCustomerLive> getList(Map paramMap);
	
	/**
	 * 根据查询条件得到总记录数
	 * @param paramMap
	 * @return
	 */
	public int getCount(Map paramMap);
}
