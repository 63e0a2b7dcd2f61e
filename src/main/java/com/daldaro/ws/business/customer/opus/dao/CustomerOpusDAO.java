/*
 * Declares the persistence operations for customer opus records: create returns a Long key, and
 * list, page and count queries take a loose parameter map.
 */
package com.daldaro.ws.business.customer.opus.dao;

import com.comm.model.CustomerOpus;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 客户作品(新版) DAO 层
 *
 */
public interface CustomerOpusDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public CustomerOpus getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerOpus> getList(Map paramMap);

	public int getCount(Map paramMap);


}
