/*
 * Implements CommDataSchoolDAO on iBatis by routing each call to a mapped statement in the
 * comm_data_school namespace. The standard create, update, lookup, list, page and count calls go
 * through the prefix-taking methods inherited from GenericDAOIbatisImpl. The two un-recommend
 * queries call the SqlMapClientTemplate directly, using statement ids built from the same prefix.
 */
package com.daldaro.ws.business.comm.data.school.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.school.dao.CommDataSchoolDAO;
import com.comm.model.CommDataSchool;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataSchoolDAO")
public class CommDataSchoolDAOImplIbatis extends GenericDAOIbatisImpl<CommDataSchool> implements CommDataSchoolDAO {

	private static final Logger logger = Logger.getLogger(CommDataSchoolDAOImplIbatis.class);
	
	/**
	 * The prefix keeps its trailing dot. For example, appending queryByUnReCommendList gives the
	 * full statement id comm_data_school.queryByUnReCommendList.
	 */
	private static String IBATIS_NS_PREFIX = "comm_data_school.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommDataSchool getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataSchool> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CommDataSchool> queryByUnReCommend(Map paramMap) {
		// queryForList returns a raw List, so the cast is unchecked. The element type is set by
		// the statement's result mapping.
		return (List<CommDataSchool> )this.getSqlMapClientTemplate().queryForList(
				new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendList").toString(),
				paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		// The statement must return exactly one non-null Integer, which is cast and unboxed to the
		// int result.
		return (Integer)this.getSqlMapClientTemplate().queryForObject(
				new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendCount").toString(),
				paramMap);
	}

	
	
	
}
