/*
 * Declares customer operations: writes take a parameter map and return a response object, and
 * reads return customers, pages or counts.
 */
package com.daldaro.ws.business.comm.customer.service;

import com.comm.model.TbCommCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerService {
	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public TbCommCustomer getById(Long id);

	public Page getPageList(Map paramMap);
	
	public List<TbCommCustomer> getList(Map paramMap);

	public Integer getCount(Map paramMap);
	
	/**
	 * This is the only lookup that declares a checked exception, so callers must catch or rethrow
	 * it.
	 */
	public TbCommCustomer getByEmail(TbCommCustomer tbCommCustomer) 
			throws Exception;

}
