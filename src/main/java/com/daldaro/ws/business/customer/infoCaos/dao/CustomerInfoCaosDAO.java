/*
 * Data-access contract for customer info records: create returns the new record's Long id, update
 * returns nothing, and reads filter by a map.
 */
package com.daldaro.ws.business.customer.infoCaos.dao;

import com.comm.model.CustomerInfoCaos;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerInfoCaosDAO {
	public Long	create(Map commMap);

	public void	update(Map commMap);

	CustomerInfoCaos getById(Long id);

	Page getPageList(Map commMap);

	List<CustomerInfoCaos> getList(Map commMap);

	int getCount(Map commMap);
}
