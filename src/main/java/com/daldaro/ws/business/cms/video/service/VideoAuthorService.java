package com.daldaro.ws.business.cms.video.service;

import com.comm.model.CmsVideoAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface VideoAuthorService {

	/**
	 * description:创建
	 * @param paramMap
	 * 
	 */
	public BaseResponseObject create(Map paramMap);

	/**
	 * description:修改
	 * @param paramMap
	 * 
	 */
	public BaseResponseObject update(Map paramMap);

	/**
	 * description:通过主键id查询对象
	 * @param id
	 * 
	 */
	public CmsVideoAuthor getById(Long id);

	/**
	 * description:分页查询
	 * @param paramMap
	 * 
	 */
	public Page getPageList(Map paramMap);

	/**
	 * description:列表查询
	 * @param paramMap
	 * @return
	 */
	public List<CmsVideoAuthor> getList(Map paramMap);

	/**
	 * description:列表分页记录总数查询
	 * @param paramMap
	 * 
	 */
	public Integer getCount(Map paramMap);
}
