/*
 * Declares data access for system privilege records: map-based insert and update, lookup by Long
 * id, and filtered list, count and page queries.
 */
package com.daldaro.ws.system.dao;

import com.comm.model.TbWebSysPriv;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface SysPrivDAO
{
	public abstract void create(Map paramMap);

	public abstract void update(Map paramMap);

	public abstract TbWebSysPriv getById(Long id);

	public abstract Page getPageList(Map paramMap);

	public abstract List<TbWebSysPriv> getList(Map paramMap);

	public abstract int getCount(Map paramMap);
}
