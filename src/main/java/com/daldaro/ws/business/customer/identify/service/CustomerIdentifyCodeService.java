/*
 * Declares the contract the identify-code resource calls: map-based create, update and code
 * generation, lookup by id, and list, count and paged queries built from filter maps.
 */
package com.daldaro.ws.business.customer.identify.service;

import com.comm.model.CustomerIdentifyCode;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerIdentifyCodeService {
	public Map	create(Map paramMap);

	public Map	update(
			Map paramMap);

	CustomerIdentifyCode getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerIdentifyCode> getList(Map paramMap);

	Integer getCount(Map paramMap);

	Page getGroupPageList(Map paramMap);
	
	Map generateCode(Map paramMap);
}
