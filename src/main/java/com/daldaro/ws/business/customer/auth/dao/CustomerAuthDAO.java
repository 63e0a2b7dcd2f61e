/*
 * Declares data access for customer auth records, with Map-based criteria, a Long returned by
 * create and a Map-building formatter.
 */
package com.daldaro.ws.business.customer.auth.dao;

import com.comm.model.CustomerAuth;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 类说明：关于对对应表的操作的一些操作
 */


public interface CustomerAuthDAO{
	Long create(Map paramMap);
	void update(Map paramMap);
	CustomerAuth getById(Long id);
	Page getPageList(Map paramMap);
	List<CustomerAuth> getList(Map paramMap);
	int getCount(Map paramMap);

	Map formatMap(CustomerAuth model);
	/**
	 * Doctor queries return untyped Maps, not CustomerAuth models.
	 */
	List<Map> getDoctorList(Map paramMap);
	int getDoctorCount(Map paramMap);
}
