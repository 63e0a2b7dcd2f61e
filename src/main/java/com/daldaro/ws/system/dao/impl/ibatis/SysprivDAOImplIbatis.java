/*
 * Implements SysPrivDAO on the inherited Spring iBATIS template as the sysPrivDAO bean, putting
 * tb_web_sys_priv. in front of each statement name. getList writes paging keys into the caller's
 * map before it queries. Because getPageList calls getList first, the later getCount call also
 * sees page 1 and pageSize 200 in the map.
 */
package com.daldaro.ws.system.dao.impl.ibatis;

import com.daldaro.ws.system.dao.SysPrivDAO;
import com.comm.model.TbWebSysPriv;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("sysPrivDAO")
public class SysprivDAOImplIbatis extends GenericDAOIbatisImpl implements SysPrivDAO
{
	private static final Logger logger = Logger.getLogger(SysprivDAOImplIbatis.class);
	private static String IBATIS_NS_PREFIX = "tb_web_sys_priv.";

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
	public TbWebSysPriv getById(Long id)
	{
		TbWebSysPriv obj = (TbWebSysPriv) getSqlMapClientTemplate().queryForObject(new StringBuilder().append(IBATIS_NS_PREFIX).append("abatorgenerated_selectByPrimaryKey").toString(), id);

		return obj;
	}

	@Override
	public Page getPageList(Map paramMap)
	{
		Page pageObj = new Page();
		// Any page or pageSize the caller put in paramMap is overwritten here and stays
		// overwritten after the call returns.
		pageObj.setItems(getList(paramMap));
		pageObj.setTotal(getCount(paramMap));

		return pageObj;
	}

	@Override
	public List<TbWebSysPriv> getList(Map paramMap)
	{
		// always the first page, with up to 200 entries
		paramMap.put("page", Integer.valueOf(1));
		// put replaces existing values, so a client-supplied page of 3 still queries page 1. The
		// map must be mutable, or put throws UnsupportedOperationException.
		paramMap.put("pageSize", Integer.valueOf(200));

		return getSqlMapClientTemplate().queryForList(new StringBuilder().append(IBATIS_NS_PREFIX).append("getList").toString(), paramMap);
	}

	@Override
	public int getCount(Map paramMap)
	{
		return ((Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder().append(IBATIS_NS_PREFIX).append("getCount").toString(), paramMap)).intValue();
	}
}
