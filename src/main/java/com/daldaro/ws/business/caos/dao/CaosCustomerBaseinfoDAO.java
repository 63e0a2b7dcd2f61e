/*
 * Declares the persistence contract for CaosCustomerBaseinfo records, with map-driven create,
 * update, list, page and count operations plus single-record lookups by email and by parameters.
 */
package com.daldaro.ws.business.caos.dao;

import com.comm.model.CaosCustomerBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerBaseinfoDAO {
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CaosCustomerBaseinfo getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CaosCustomerBaseinfo> getList(Map paramMap);

	public int getCount(Map paramMap);

	CaosCustomerBaseinfo getByEmail(Map paramMap);

	CaosCustomerBaseinfo getByParam(Map paramMap);
}
