/*
 * Implements tag data access on iBATIS by passing the "comm_data_tag." namespace to the generic
 * base class, so each call resolves to a statement in that SQL map. The two unrecommended queries
 * skip the base helpers and call the SQL map template directly with their own statement names.
 */
package com.daldaro.ws.business.comm.data.tag.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.comm.model.CommDataTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataTagDAO")
public class CommDataTagDAOImplIbatis extends GenericDAOIbatisImpl<CommDataTag> implements CommDataTagDAO{

	private static final Logger logger = Logger.getLogger(CommDataTagDAOImplIbatis.class);
	
	/**
	 * Prepended to every statement id, so it must match the namespace declared in the tag SQL map.
	 */
	private static String IBATIS_NS_PREFIX="comm_data_tag.";
	
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommDataTag getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataTag> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public List<CommDataTag> queryByUnReCommend(Map map) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", map);
	}
	
	@Override
	public int queryByUnReCommendCount(Map map) {
		// The statement must return a single integer, which is cast and then unboxed to int.
		return ((Integer)getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", map));
	}
}
