package com.daldaro.ws.business.cms.link.service;

import com.comm.model.TbCmsLink;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface LinkService {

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
	TbCmsLink getById(Long id);
	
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
	List<TbCmsLink> getList(Map paramMap);
	
	/**
	 * 查询总数
	 * 
	 * @param paramMap
	 * @return
	 */
	Integer getCount(Map paramMap);
	
	/**
	 * 根据非推荐人查询，返回总数和列表
	 * 
	 * @param paramMap
	 * @return
	 */
	HashMap<String, Object> queryByUnReCommend(HashMap paramMap);

}
