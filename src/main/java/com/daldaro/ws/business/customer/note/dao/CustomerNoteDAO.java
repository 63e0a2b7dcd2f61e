/*
 * Persistence contract for customer notes, offering plain and search variants of count, list and
 * page queries, all driven by a parameter Map. create hands back a Long, while update and
 * updateUpNum return nothing.
 */
package com.daldaro.ws.business.customer.note.dao;

import com.comm.model.CustomerNote;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerNoteDAO {
	public abstract Long create(Map paramMap);

	public abstract void update(Map paramMap);

	public abstract CustomerNote getById(Long id);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerNote> getList(Map paramMap);

	public abstract int getCount(Map paramMap);
	
	public int getSearchCount(Map paramMap);
	
	public List<CustomerNote> getSearchList(Map paramMap);
	
	public Page getSearchPageList(Map paramMap);
	
	public void updateUpNum(Map paramMap);
}
