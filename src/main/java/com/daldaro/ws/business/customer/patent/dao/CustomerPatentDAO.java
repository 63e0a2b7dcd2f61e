/*
 * Declares the persistence operations for customer patent records, mirroring the opus DAO: create
 * returns a Long key, and list, page and count queries take a loose parameter map.
 */
package com.daldaro.ws.business.customer.patent.dao;

import com.comm.model.CustomerPatent;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 客户专利(新版) DAO 层
 *
 */
public interface CustomerPatentDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public CustomerPatent getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerPatent> getList(Map paramMap);

	public int getCount(Map paramMap);


}
