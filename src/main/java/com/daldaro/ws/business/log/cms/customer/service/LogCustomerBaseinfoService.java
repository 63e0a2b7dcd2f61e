/*
 * Declares the base-info log service contract. Create and update return a response map, and the
 * read methods return entities, a page or a count.
 */
package com.daldaro.ws.business.log.cms.customer.service;

import com.comm.model.LogCustomerBaseinfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCustomerBaseinfoService {
	public Map create(Map paramMap);
	public Map update(Map paramMap);
	public LogCustomerBaseinfo getById(Long id);
	public Page getPageList(Map paramMap);
	public List<LogCustomerBaseinfo> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
