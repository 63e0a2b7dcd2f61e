/*
 * Persistence contract for CommActivityProperty rows driven by parameter maps: create returns the
 * new Long key, update returns nothing, and reads return a record, Page, List or int count.
 */
package com.daldaro.ws.business.comm.activity.dao;

import com.comm.model.CommActivityProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommActivityPropertyDAO {
	public Long create(Map paramMap);

	public void update(Map paramMap);

	public CommActivityProperty getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CommActivityProperty> getList(Map paramMap);

	public int getCount(Map paramMap);
}
