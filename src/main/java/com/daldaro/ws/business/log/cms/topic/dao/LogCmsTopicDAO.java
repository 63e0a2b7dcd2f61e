/*
 * Declares the same map-driven create, update, lookup, paging, listing and counting contract for
 * topic log records.
 */
package com.daldaro.ws.business.log.cms.topic.dao;

import com.comm.model.LogCmsTopic;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface LogCmsTopicDAO{

	//创建
	public Long create(Map paramMap);

	//更新
	public void update(Map paramMap);

	//获取对象
    public LogCmsTopic getById(Long pk);

	//分页
	public Page getPageList(Map paramMap);

	//列表
	public List<LogCmsTopic> getList(Map paramMap);

	//总数
	public int getCount(Map paramMap);
}
