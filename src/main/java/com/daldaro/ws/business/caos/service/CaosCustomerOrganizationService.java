/*
 * Contract for creating and updating CaosCustomerOrganization records from a raw parameter map,
 * plus fetching one by id, a Page, a filtered list or a count.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosCustomerOrganization;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerOrganizationService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosCustomerOrganization getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosCustomerOrganization> getList(Map paramMap);

	Integer getCount(Map paramMap);
	
}
