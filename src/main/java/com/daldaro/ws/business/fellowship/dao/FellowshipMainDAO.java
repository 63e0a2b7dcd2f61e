/*
 * Declares data access for main fellowship records; it has no delete, so records are only created,
 * updated and queried through it.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.FellowshipMain;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipMainDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public FellowshipMain getById(Long id);

	public Page getPageList(Map paramMap);

	public List<FellowshipMain> getList(Map paramMap);

	public int getCount(Map paramMap);

	/**
	 * formatMap converts a FellowshipMain entity into a Map.
	 */
	public Map formatMap(FellowshipMain fellowshipMain);

}
