/*
 * Data-access bean for CommDataMajor rows that forwards each call to the generic iBATIS parent
 * with the comm_data_major. namespace and runs two extra mapped statements directly through the
 * SqlMapClientTemplate. The two direct queries are a list-and-count pair that take the same
 * parameter map, so one filter can drive both a page of rows and its total.
 */
package com.daldaro.ws.business.comm.data.major.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.major.dao.CommDataMajorDAO;
import com.comm.model.CommDataMajor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository(value = "commDataMajorDAO")
public class CommDataMajorDAOImplIbatis extends GenericDAOIbatisImpl<CommDataMajor> implements CommDataMajorDAO {

	private static final Logger logger = Logger.getLogger(CommDataMajorDAOImplIbatis.class);
	/**
	 * Prepended to each statement name, so the count query resolves to
	 * comm_data_major.queryByUnReCommendCount.
	 */
	private static String IBATIS_NS_PREFIX = "comm_data_major.";

	public Long create(Map map) {
		return super.create(IBATIS_NS_PREFIX, map);
	}

	public void update(Map map) {
		super.update(IBATIS_NS_PREFIX, map);
	}
	
	public CommDataMajor getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	public Page getPageList(Map map) {
		return super.getPageList(IBATIS_NS_PREFIX, map);
	}

	public List<CommDataMajor> getList(Map map) {
		return super.getList(IBATIS_NS_PREFIX, map);
	}
	
	public int getCount(Map map) {
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, map));
	}

	public List<CommDataMajor> queryByUnReCommend(Map map) {
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", map);
	}

	public int queryByUnReCommendCount(Map map) {
		// The statement's single result is cast to Integer and unboxed, so a null result throws
		// NullPointerException here.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", map);
	}
	
}
