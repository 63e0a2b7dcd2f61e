/*
 * Declares the persistence contract for CaosCustomerAppeal records, where every operation except
 * id lookup is driven by a raw parameter map.
 */
package com.daldaro.ws.business.caos.dao;

import com.comm.model.CaosCustomerAppeal;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerAppealDAO {
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CaosCustomerAppeal getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CaosCustomerAppeal> getList(Map paramMap);

	public int getCount(Map paramMap);
}
