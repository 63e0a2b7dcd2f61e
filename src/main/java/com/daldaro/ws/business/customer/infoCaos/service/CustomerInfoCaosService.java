/*
 * Service contract for customer info records that returns writes as BaseResponseObject results;
 * besides id lookup and map-filtered list, count and page queries, getValidCustomer returns one
 * record matching the map.
 */
package com.daldaro.ws.business.customer.infoCaos.service;

import com.comm.model.CustomerInfoCaos;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerInfoCaosService {
	public BaseResponseObject	create(Map paramMap);

	public BaseResponseObject	update(
			Map paramMap);

	CustomerInfoCaos getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerInfoCaos> getList(Map paramMap);

	Integer getCount(Map paramMap);
	
	CustomerInfoCaos getValidCustomer(Map paramMap);
}
