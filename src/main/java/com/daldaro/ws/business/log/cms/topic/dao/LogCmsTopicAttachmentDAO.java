/*
 * Declares data access for topic attachment log records, taking untyped parameter maps and
 * returning created keys, entities, pages, lists or counts.
 */
package com.daldaro.ws.business.log.cms.topic.dao;

import com.comm.model.LogCmsTopicAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Raw types are suppressed because every method takes an untyped Map.
 */
@SuppressWarnings("rawtypes")
public interface LogCmsTopicAttachmentDAO{

	//创建
	public Long create(Map paramMap);

	//更新
	public void update(Map paramMap);

	//获取对象
    public LogCmsTopicAttachment getById(Long pk);

	//分页
	public Page getPageList(Map paramMap);

	//列表
	public List<LogCmsTopicAttachment> getList(Map paramMap);

	//总数
	public int getCount(Map paramMap);
}
