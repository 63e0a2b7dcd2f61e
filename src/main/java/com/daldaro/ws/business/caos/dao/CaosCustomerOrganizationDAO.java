/*
 * Declares the persistence contract for CaosCustomerOrganization records, where every operation
 * except id lookup is driven by a raw parameter map.
 */
package com.daldaro.ws.business.caos.dao;

import com.comm.model.CaosCustomerOrganization;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerOrganizationDAO {
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CaosCustomerOrganization getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CaosCustomerOrganization> getList(Map paramMap);

	public int getCount(Map paramMap);
}
