/*
 * Contract that CustomerMessageResource delegates to: except for lookup by Long id, every
 * operation takes a loosely typed parameter Map, and writes and map queries return a Map.
 */
package com.daldaro.ws.business.customer.message.service;

import com.comm.model.CustomerMessage;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerMessageService {

	/**
	 * Only this lookup is keyed by a typed id; every other operation reads its keys from the Map.
	 */
	public CustomerMessage getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CustomerMessage> getList(Map paramMap);

	public Integer getCount(Map paramMap);

	public Map create(Map paramMap) ;

	public Map update(Map paramMap);

	public Map getMapList(Map paramMap);

	public Map getMapById(Map paramMap);

	public Map getSpecialCount(Map paramMap);

	public Map getMapGroupList(Map paramMap);

	public Map delete(Map paramMap);


	
}
