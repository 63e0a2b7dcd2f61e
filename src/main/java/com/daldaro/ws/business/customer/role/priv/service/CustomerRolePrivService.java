/*
 * Defines the service contract for customer role privileges: writes report their outcome as a Map,
 * while reads return model objects, pages, lists or counts.
 */
package com.daldaro.ws.business.customer.role.priv.service;

import com.comm.model.CustomerRolePriv;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerRolePrivService {

	public Map create(Map paramMap);
	
	public Map update(Map paramMap);
	
	public CustomerRolePriv getById(Long pk);
	
	public Page getPageList(Map paramMap);
	
	public List<CustomerRolePriv> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
}
