/*
 * Service contract for customer config records that mirrors the DAO, but create and update return
 * BaseResponseObject and the count is a boxed Integer.
 */
package com.daldaro.ws.business.customer.config.service;

import com.comm.model.CustomerConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerConfigService 
{
    BaseResponseObject create(final Map paramMap);
    
    BaseResponseObject update(final Map paramMap);

    /**
     * 通过Id来获取
     * @param id id
     * @return CustomerConfig
     */
	CustomerConfig getById(final Long id);
	
	Page getPageList(Map paramMap);
    
	List<CustomerConfig> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
}
