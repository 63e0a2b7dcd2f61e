/*
 * Declares data access for fellowship records, with map-driven writes and queries returning one
 * record, a list, a page or a count.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.Fellowship;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public Fellowship getById(Long id);

	public Page getPageList(Map paramMap);

	public List<Fellowship> getList(Map paramMap);

	public int getCount(Map paramMap);

	/**
	 * formatMap converts a Fellowship entity back into a Map.
	 */
	public Map formatMap(Fellowship fellowship);

}
