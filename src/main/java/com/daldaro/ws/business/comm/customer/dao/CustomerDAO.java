/*
 * Persistence contract for TbCommCustomer: map-driven create, update, lookup, page, list and count
 * operations, plus two email queries, one taking a filled example object and one taking a bare
 * string.
 */
package com.daldaro.ws.business.comm.customer.dao;

import com.comm.model.TbCommCustomer;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerDAO {
	public Long create(Map paramMap) throws Exception;

	public void update(Map paramMap);

	public TbCommCustomer getById(Long id);

	public Page getPageList(Map paramMap);

	public List<TbCommCustomer> getList(Map paramMap);

	public int getCount(Map paramMap);

	public TbCommCustomer getByEmail(TbCommCustomer searchBO) throws Exception;
	public int  countByEmail(String email) throws Exception;
}
