/*
 * Declares data access for customer auth process records: create returns a Long, update returns
 * nothing, and the page, list and count queries take a raw criteria Map.
 */
package com.daldaro.ws.business.customer.auth.dao;

import com.comm.model.CustomerAuthProcess;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 类说明：关于对对应表的操作的一些操作
 */


public interface CustomerAuthProcessDAO{
	Long create(Map paramMap);
	void update(Map paramMap);
	CustomerAuthProcess getById(Long id);
	Page getPageList(Map paramMap);
	List<CustomerAuthProcess> getList(Map paramMap);
	int getCount(Map paramMap);
}
