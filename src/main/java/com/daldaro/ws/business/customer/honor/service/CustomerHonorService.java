/*
 * Service contract for CustomerHonor records, in two styles: create and update return a
 * BaseResponseObject, while the create2-style methods take and return plain Maps.
 */
package com.daldaro.ws.business.customer.honor.service;

import com.comm.model.CustomerHonor;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerHonorService {
	BaseResponseObject create(Map paramMap);
	BaseResponseObject update(Map paramMap);
	CustomerHonor getById(Long id);
	Page getPageList(Map paramMap);
	List<CustomerHonor> getList(Map paramMap);
	Integer getCount(Map paramMap);
	
	/**
	 * Map-based variants; delete is offered only in this style.
	 */
	Map create2(Map paramMap);
	Map update2(Map paramMap);
	Map delete(Map paramMap);
	Map getMapList(Map paramMap);
	Map getMapById(Map paramMap);
}
