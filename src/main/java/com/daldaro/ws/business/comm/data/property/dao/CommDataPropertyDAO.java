/*
 * Declares data access for CommDataProperty records: create returns the new key, and reads filter
 * by a parameter map into a single row, page, list or count.
 */
package com.daldaro.ws.business.comm.data.property.dao;

import com.comm.model.CommDataProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataPropertyDAO {

	public Long create(Map paramHashMap);

	public void update(Map paramHashMap);

	public CommDataProperty getById(Long pk);

	public Page getPageList(Map paramHashMap);

	public List<CommDataProperty> getList(Map paramHashMap);

	public int getCount(Map paramHashMap);

}
