/*
 * Declares the persistence contract for CaosCommOrganization records, where every operation except
 * id lookup is driven by a raw parameter map.
 */
package com.daldaro.ws.business.caos.dao;

import com.comm.model.CaosCommOrganization;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCommOrganizationDAO {
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CaosCommOrganization getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CaosCommOrganization> getList(Map paramMap);

	public int getCount(Map paramMap);
}
