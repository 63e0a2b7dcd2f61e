package com.daldaro.ws.business.cms.doc.service;

import com.comm.model.CmsDocContent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface DocContentService {

	/**
	 * 根据id获取内容
	 * @param id
	 * @return
	 */
	public CmsDocContent getById(final Long id);
	
	/**
	 * 获取内容分页列表
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 获取内容列表
	 * @param paramMap
	 * @return
	 */
	public List<CmsDocContent> getList(Map paramMap);
	
	/**
	 * 获取内容列表数量
	 * @param paramMap
	 * @return
	 */
	public Integer getCount(Map paramMap);
	
	/**
	 * 新增
	 * @param paramMap
	 * @return
	 */
	public Map create(Map paramMap);
	
	/**
	 * 更新
	 * @param paramMap
	 * @return
	 */
	public Map update(Map paramMap);
	
	/**
	 * 删除内容
	 * @param paramMap
	 * @return
	 */
	public Map delete(Map paramMap);
	
	/**
	 * 获取列表
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
	
	/**
	 * 根据文章id获取内容
	 * @param paramMap
	 * @return
	 */
	public Map getMapById(Map paramMap);
}
