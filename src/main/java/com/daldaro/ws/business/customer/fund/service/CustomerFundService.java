package com.daldaro.ws.business.customer.fund.service;

import com.comm.model.CustomerFund;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 会员状况Service接口，定义会员状况的接口方法，主要负责会员状况业务逻辑封装
 */
public interface CustomerFundService {

	/**
	 * Looks up one record by its Long id and returns it as a CustomerFund entity.
	 */
	CustomerFund getById(Long id);

	/**
	 * Returns a Page object rather than a List.
	 */
	Page getPageList(Map paramMap);

	List<CustomerFund> getList(Map paramMap);

	Integer getCount(Map paramMap);

	/**
	 * 查询一组数据
	 * @return Map
	 */
	Map getMapList(Map paramMap);
	
	/**
	 * 创建信息
	 * @param paramMap参数
	 * @return 包含创建结果状态及错误信息
	 */
	Map create(Map paramMap);
	/**
	 * 更新信息
	 * @param paramMap参数
	 * @return 更新结果状态及数据
	 */
	Map update(Map paramMap);
	
	/**
	 * 查询单条数据
	 * @return Map
	 */
	Map getMapById(Map paramMap);
	
	/**
	 * 删除信息
	 * @param paramMap参数
	 * @return 删除结果状态及数据
	 */
	Map delete(Map paramMap);
	
}
