/*
 * Implements the region DAO on iBATIS by forwarding each call either to the generic base class or,
 * for two queries, straight to the SQL map template, always under the comm_data_region namespace.
 */
package com.daldaro.ws.business.comm.data.region.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.region.dao.CommDataRegionDAO;
import com.comm.model.CommDataRegion;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataRegionDAO")
public class CommDataRegionDAOImplIbatis extends GenericDAOIbatisImpl<CommDataRegion> implements CommDataRegionDAO {
	
	private static final Logger logger = Logger.getLogger(CommDataRegionDAOImplIbatis.class);
	/**
	 * Statement namespace; the two custom queries append their own name to it, e.g.
	 * "comm_data_region." + "getRegionList".
	 */
	private static String IBATIS_NS_PREFIX = "comm_data_region.";
	
	@Override
	public Long create(Map paramMap) {
		// The base create returns an untyped key, so the statement's generated key must be a Long
		// or this cast fails.
		return (Long) super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public CommDataRegion getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}
	
	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public List<CommDataRegion> getList(Map paramMap) {
		return super.getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	@Override
	public List<CommDataRegion> getRegionList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getRegionList", paramMap);
	}
	
	@Override
	public int getCount(Map paramMap) {
		// The base count comes back untyped and is cast to Integer before unboxing, so the count
		// statement must yield an Integer.
		return ((Integer)(super.getCount(IBATIS_NS_PREFIX, paramMap))).intValue();
	}
	
	@Override
	public List<CommDataRegion> getListByParam(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getListByParam", paramMap);
	}



}
