/*
 * Service contract for CommActivityProperty: create and update answer with a plain Map describing
 * the outcome, while reads hand back records, pages, lists and a boxed count.
 */
package com.daldaro.ws.business.comm.activity.service;

import com.comm.model.CommActivityProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommActivityPropertyService  {
	public Map create(Map paramMap);

	public Map update(Map paramMap);

	public CommActivityProperty getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CommActivityProperty> getList(Map paramMap);

	public Integer getCount(Map paramMap);
}
