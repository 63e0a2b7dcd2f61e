/*
 * Implements SysRoleMenuDAO on the Spring iBATIS template inherited from GenericDAOIbatisImpl, and
 * is registered as the sysRoleMenuDAO repository bean. Every method builds a statement id by
 * putting the tb_web_sys_role_menu namespace in front of a statement name, then passes the map or
 * id straight through. getPageList combines getList and getCount on one map into a Page.
 */
package com.daldaro.ws.system.dao.impl.ibatis;

import com.daldaro.ws.system.dao.SysRoleMenuDAO;
import com.comm.model.TbWebSysRoleMenu;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("sysRoleMenuDAO")
public class SysRoleMenuDAOImplIbatis extends GenericDAOIbatisImpl implements SysRoleMenuDAO
{
	private static final Logger logger = Logger.getLogger(SysRoleMenuDAOImplIbatis.class);
	/**
	 * Namespace of the SQL map statements, so the statement name abatorgenerated_insert resolves
	 * to tb_web_sys_role_menu.abatorgenerated_insert.
	 */
	private static String IBATIS_NS_PREFIX = "tb_web_sys_role_menu.";

	@Override
	public void create(Map paramMap)
	{
		super.getSqlMapClientTemplate().insert(new StringBuilder().append(IBATIS_NS_PREFIX).append("abatorgenerated_insert").toString(), paramMap);
	}

	@Override
	public void update(Map paramMap)
	{
		super.getSqlMapClientTemplate().update(new StringBuilder().append(IBATIS_NS_PREFIX).append("abatorgenerated_updateByPrimaryKey").toString(), paramMap);
	}

	@Override
	public TbWebSysRoleMenu getById(Long id)
	{
		TbWebSysRoleMenu obj = (TbWebSysRoleMenu) getSqlMapClientTemplate().queryForObject(new StringBuilder().append(IBATIS_NS_PREFIX).append("abatorgenerated_selectByPrimaryKey").toString(), id);

		return obj;
	}

	@Override
	public Page getPageList(Map paramMap)
	{
		Page pageObj = new Page();
		pageObj.setItems(getList(paramMap));
		// Runs a second query with the same map, so the count receives the same filter keys as the
		// item list.
		pageObj.setTotal(getCount(paramMap));

		return pageObj;
	}

	@Override
	public List<TbWebSysRoleMenu> getList(Map paramMap)
	{
		return getSqlMapClientTemplate().queryForList(new StringBuilder().append(IBATIS_NS_PREFIX).append("getList").toString(), paramMap);
	}

	@Override
	public int getCount(Map paramMap)
	{
		// The count statement must yield an Integer; a null result would throw
		// NullPointerException on intValue.
		return ((Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder().append(IBATIS_NS_PREFIX).append("getCount").toString(), paramMap)).intValue();
	}

	@Override
	public List<TbWebSysRoleMenu> getListByRoleId(Long roleId)
	{
		return getSqlMapClientTemplate().queryForList(new StringBuilder().append(IBATIS_NS_PREFIX).append("getListByRoleId").toString(), roleId);
	}
}
