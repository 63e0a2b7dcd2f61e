/*
 * Persistence contract for customer config records: create returns the new id as a Long, filters
 * and paging go in as Maps, and getCount returns a primitive int.
 */
package com.daldaro.ws.business.customer.config.dao;

import com.comm.model.CustomerConfig;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerConfigDAO 
{
	Long create(Map paramMap);
    
	void update(Map paramMap);

    /**
     * 通过Id来获取
     * @param id id
     * @return CustomerConfig
     */
	CustomerConfig getById(Long id);
	
	Page getPageList(Map paramMap);
    
	List<CustomerConfig> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
