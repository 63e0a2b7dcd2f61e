/*
 * Implements the system-version DAO by handing every call, with its map or id, to the same-named
 * GenericDAOIbatisImpl method plus the "system_version." namespace prefix.
 */
package com.daldaro.ws.business.comm.version.dao.impl.ibatis;

import com.comm.model.SystemVersion;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.version.dao.SystemVersionDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * system_version 表的 ibatis dao 实现
 */
@Repository("systemVersionDAO")
public class SystemVersionDAOImplIbatis extends GenericDAOIbatisImpl<SystemVersion> implements SystemVersionDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "system_version.";

	/**
	 * The Long returned comes straight from the base create.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public SystemVersion getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The list is the inherited getList result for paramMap, returned without copying, filtering
	 * or reordering.
	 */
	@Override
	public List<SystemVersion> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
