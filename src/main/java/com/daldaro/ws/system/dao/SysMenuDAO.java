/*
 * Declares data access for system menu records: map-based insert and update, lookup by Long id,
 * filtered list, count, a combined page, and a same-level lookup by int id.
 */
package com.daldaro.ws.system.dao;

import com.comm.model.TbWebSysMenu;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface SysMenuDAO
{
	public abstract void create(Map paramMap);

	public abstract void update(Map paramMap);

	public abstract TbWebSysMenu getById(Long id);

	public abstract Page getPageList(Map paramMap);

	public abstract List<TbWebSysMenu> getList(Map paramMap);

	public abstract int getCount(Map paramMap);

	public abstract List<TbWebSysMenu> querySameLevelById(int id);
}
