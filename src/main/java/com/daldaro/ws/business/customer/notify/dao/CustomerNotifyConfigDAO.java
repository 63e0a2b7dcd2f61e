/*
 * Declares data access for customer notification settings: map-driven create, update, lookup,
 * paging, listing and counting, plus binding a device token to a customer.
 */
package com.daldaro.ws.business.customer.notify.dao;

import com.comm.model.CustomerNotifyConfig;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerNotifyConfigDAO 
{	
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CustomerNotifyConfig getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerNotifyConfig> getList(Map paramMap);

	public int getCount(Map paramMap);
	
	public boolean updateNotifyConfig(String deviceToken,Long customerId,String visitSiteId);
}
