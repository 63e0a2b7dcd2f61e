package com.daldaro.ws.business.ad.dao;

import com.comm.model.AdAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdAttachmentDAO {

	/**
	 * 新建保存
	 * bo:AdAttachment AdAttachment
	 *
	 * @param paramMap 字段值
	 *
	 */
	public Long create(Map paramMap);

	/**
	 * 修改
	 * bo:AdAttachment AdAttachment
	 *
	 * @param paramMap 字段值
	 */
	public void update(Map paramMap);

	/**
	 * 按主键ID读取
	 * bo:AdAttachment AdAttachment
	 *
	 * @param id
	 *
	 * @return AdAttachment
	 */
	public AdAttachment getById(Long id);

	/**
	 * 按参数读取（带分页）
	 * bo:AdAttachment AdAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return Page
	 */
	public Page getPageList(Map paramMap);

	/**
	 * 按参数读取
	 * bo:AdAttachment AdAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return List
	 */
	public List<AdAttachment> getList(Map paramMap);

	/**
	 * 按参数统计数量
	 * bo:AdAttachment AdAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return int
	 */
	public int getCount(Map paramMap);

}
