/*
 * Declares persistence operations for queue customers; all but the id lookup take a map of fields
 * or query filters.
 */
package com.daldaro.ws.business.queue.dao;

import com.comm.model.QueueCustomer;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QueueCustomerDAO {
 
	Long create(Map map);

	void update(Map map);
	
	void delete(Map map);

	QueueCustomer getById(Long id);

	Page getPageList(Map map); 
	
	List<QueueCustomer> getList(Map map); 
	
	int getCount(Map map); 
}
