/*
 * Declares service operations for customer notification settings. create and update return a
 * BaseResponseObject, while create2, update2 and getMapList return maps; the remaining methods
 * look up by id, page, list and count.
 */
package com.daldaro.ws.business.customer.notify.service;

import com.comm.model.CustomerNotifyConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerNotifyConfigService
{
	
	public BaseResponseObject create(Map paramMap);
    
	public BaseResponseObject update(Map paramMap);
	
	public CustomerNotifyConfig getById(Long id);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerNotifyConfig>  getList(Map paramMap);
	
	public Integer getCount(Map paramMap);	
	
	public Map update2(Map paramMap);
	
	public Map create2(Map paramMap);
	
	public Map getMapList(Map paramMap);
}
