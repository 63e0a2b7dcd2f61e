/*
 * Declares data access for role-to-menu records, with map-based insert and update, lookup by Long
 * id, and filtered list, count and page queries.
 */
package com.daldaro.ws.system.dao;

import com.comm.model.TbWebSysRoleMenu;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface SysRoleMenuDAO
{
	public abstract void create(Map paramMap);

	public abstract void update(Map paramMap);

	public abstract TbWebSysRoleMenu getById(Long id);

	public abstract Page getPageList(Map paramMap);

	public abstract List<TbWebSysRoleMenu> getList(Map paramMap);

	/**
	 * Takes the bare role id rather than a filter map.
	 */
	public abstract List<TbWebSysRoleMenu> getListByRoleId(Long roleId);

	public abstract int getCount(Map paramMap);
}
