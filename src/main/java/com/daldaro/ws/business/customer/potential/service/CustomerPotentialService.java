/*
 * Service contract for potential-customer records: create, update and updateBatchSend report their
 * outcome through a BaseResponseObject, while the read methods return the model, a Page, a list or
 * a count directly.
 */
package com.daldaro.ws.business.customer.potential.service;

import com.comm.model.CustomerPotential;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerPotentialService {

	public BaseResponseObject create(Map paramMap);
	 
	public BaseResponseObject update(Map paramMap);

	public CustomerPotential getById(Long id);
	
	public Page getPageList(Map paramMap) ;
	
	public List<CustomerPotential> getList(Map paramMap);
	
	public Integer getCount(Map paramMap) ;
	
	public BaseResponseObject updateBatchSend(Map paramMap);
	
	
	
}
