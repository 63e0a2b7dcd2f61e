package com.daldaro.ws.business.customer.refeducation.service;

import com.comm.model.CustomerRefEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerRefEducationService {
	
	/**
	 * 创建
	 * 
	 * 功能：创建一个CustomerRefEducation
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject create(Map paramMap);
	
	/**
	 * 更新
	 * 功能：更新一个CustomerRefEducation
	 * 
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject update(Map paramMap);
	
	
	/**
	 * 功能：根据ID取CustomerRefEducation
	 * 
	 * @param id
	 * @return
	 */
	public CustomerRefEducation getById(Long id);
	
	
	/**
	 * 功能：根据条件分页取CustomerRefEducation
	 * 
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 功能：根据条件取CustomerRefEducation列表
	 * 
	 * @param paramMap
	 * @return
	 */
	public List<CustomerRefEducation> getList(Map paramMap);
	
	
	/**
	 * 功能：根据条件取CustomerRefEducation总数
	 * 
	 * @param paramMap
	 * @return
	 */
	public Integer getCount(Map paramMap);
}
