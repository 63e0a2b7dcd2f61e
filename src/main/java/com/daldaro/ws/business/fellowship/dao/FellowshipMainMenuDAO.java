/*
 * Declares data access for fellowship main-menu records; it offers create and update but no
 * delete, plus id, list, page and count queries.
 */
package com.daldaro.ws.business.fellowship.dao;

import com.comm.model.FellowshipMainMenu;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface FellowshipMainMenuDAO {

	public Long create(Map paramMap);

	public void update(Map paramMap);

	public FellowshipMainMenu getById(Long id);

	public Page getPageList(Map paramMap);

	public List<FellowshipMainMenu> getList(Map paramMap);

	public int getCount(Map paramMap);

	/**
	 * formatMap converts a FellowshipMainMenu entity into a Map.
	 */
	public Map formatMap(FellowshipMainMenu fellowshipMainMenu);

}
