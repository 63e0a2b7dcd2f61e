package com.daldaro.ws.business.customer.prefer.service;

import com.comm.model.CustomerPrefer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerPreferService {
	
	/**
	 * 创建
	 * 
	 * 功能：创建一个赞
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject create(Map paramMap);
	
	/**
	 * 更新
	 * 功能：更新一个赞
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject update(Map paramMap);
	
	
	/**
	 * 功能：根据ID取赞
	 * 
	 * @param id
	 * @return
	 */
	public CustomerPrefer getById(Long id);
	
	
	/**
	 * 功能：根据条件取赞
	 * 
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 功能：根据条件取赞,不分页
	 * 
	 * @param paramMap
	 * @return
	 */
	public List<CustomerPrefer> getList(Map paramMap);
	
	
	/**
	 * 功能：根据条件取赞总数
	 * 
	 * @param paramMap
	 * @return
	 */
	public Integer getCount(Map paramMap);
	
	
	/***************************************************************************************
	 *************************************以下为RESTful接口******************************************
	 ***************************************************************************************/
	
	/**
	 * 功能：根据条件取赞Map列表
	 * 
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
	
	/**
	 * 功能：更新一个赞
	 * 
	 * @param paramMap CustomerPrefer 对象
	 * @return
	 */
	public Map update2(Map paramMap);
	
	/**
	 * 功能：创建一个赞
	 * 
	 * @param paramMap CustomerPrefer 对象
				ifAnonymous,customerId,refId,upDownType,usefulType,isValid
	 * @return
	 */
	public Map create2(Map paramMap);
	
	/**
     * 功能：删除赞
     * 
     * @param paramMap CustomerPrefer 对象
	 * @return
	 */
	public Map delete(Map paramMap);
	
	/**
     * 功能：删除赞
     * 
     * @param paramMap CustomerPrefer 对象
	 * @return
	 */
	public Map delete2(Map paramMap);
	
	/**
	 * 功能：根据条件取赞总数
	 * 
	 * @param paramMap
	 * @return Map
	 */
	public Map getMapCount(Map paramMap);
	
}
