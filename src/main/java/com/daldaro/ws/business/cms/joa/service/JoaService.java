package com.daldaro.ws.business.cms.joa.service;

import com.comm.model.CmsJoa;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface JoaService {

	/**
	 * 创建数据
	 * 
	 * @param paramMap
	 * @return responseObject
	 */
	BaseResponseObject create(Map paramMap);

	/**
	 * 修改数据
	 * 
	 * @param paramMap
	 */
	BaseResponseObject update(Map paramMap);

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	CmsJoa getById(Long id);

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	Page getPageList(Map paramMap);

	/**
	 * 根据条件查询
	 * 
	 * @param paramMap
	 * @return
	 */
	List<CmsJoa> getList(Map paramMap);

	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	Integer getCount(Map paramMap);
}
