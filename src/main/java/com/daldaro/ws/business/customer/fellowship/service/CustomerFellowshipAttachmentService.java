package com.daldaro.ws.business.customer.fellowship.service;

import com.comm.model.CustomerFellowshipAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 接口标准
 */
public interface CustomerFellowshipAttachmentService {

	/**
	 * 按主键ID获取单条数据
	 * @param id
	 * @return CustomerFellowshipAttachment
	 */
	CustomerFellowshipAttachment getById(Long id);

	/**
	 * 获取分页对像
	 * @param queryMap
	 * @return Page
	 */
	Page getPageList(Map queryMap);

	/**
	 * 获取结果集
	 * @param queryMap
	 * @return List
	 */
	List<CustomerFellowshipAttachment> getList(Map queryMap);

	/**
	 * 获取总记录数
	 * @param queryMap
	 * @return Integer
	 */
	Integer getCount(Map queryMap);

	/**
	 * 插入
	 * @param paramMap
	 * @return Map
	 */
	Map create(Map paramMap);
	
	/**
	 * 修改
	 * @param paramMap
	 * @return Map
	 */
	Map update(Map paramMap);

	/**
	 * 删除
	 * @param paramMap
	 * @return Map
	 */
	Map delete(Map paramMap);

	/**
	 * 获取Map结果集
	 * @param queryMap
	 * @return Map
	 */
	Map getMapList(Map queryMap);

	/**
	 * 按主键ID获取单条数据
	 * @param queryMap
	 * @return Map
	 */
	Map getMapById(Map queryMap);
}
