/*
 * Declares the unite-info log service contract. Writes return a response map, and reads filtered
 * by a parameter map return entities, pages or counts.
 */
package com.daldaro.ws.business.log.cms.customer.service;

import com.comm.model.LogCustomerUniteInfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerUniteInfoService {
	public Map create(Map paramMap);
	public Map update(Map paramMap);
	public LogCustomerUniteInfo getById(Long id);
	public Page getPageList(Map paramMap);
	public List<LogCustomerUniteInfo> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
