/*
 * Declares data access for fellowship rule records, covering map-keyed create, update and delete
 * plus id, list, page and count queries.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.FellowshipRule;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipRuleDAO {

	public Long create(Map paramMap);

	public void delete(Map paramMap);

	public void update(Map paramMap);

	public FellowshipRule getById(Long id);

	public Page getPageList(Map paramMap);

	public List<FellowshipRule> getList(Map paramMap);

	/**
	 * This interface declares no formatMap, unlike several sibling DAOs.
	 */
	public int getCount(Map paramMap);

}
