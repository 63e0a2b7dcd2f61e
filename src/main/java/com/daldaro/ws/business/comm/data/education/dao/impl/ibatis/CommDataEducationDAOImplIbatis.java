/*
 * Maps each education DAO call to an iBATIS statement under the comm_data_education. namespace.
 * The standard operations pass that prefix to the generic base class, which chooses the statement.
 * The two unrecommended queries skip the base class and call the SQL map template directly with
 * explicit statement ids.
 */
package com.daldaro.ws.business.comm.data.education.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.education.dao.CommDataEducationDAO;
import com.comm.model.CommDataEducation;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataEducationDAO")
public class CommDataEducationDAOImplIbatis extends GenericDAOIbatisImpl<CommDataEducation> implements CommDataEducationDAO {

	private static final Logger logger = Logger.getLogger(CommDataEducationDAOImplIbatis.class);

	/**
	 * Every statement id begins with this prefix, so renaming the namespace in the SQL map means
	 * changing it here too.
	 */
	private static String IBATIS_NS_PREFIX = "comm_data_education.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommDataEducation getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataEducation> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
    public List<CommDataEducation> queryByUnReCommend(Map paramMap) {
    	// Runs comm_data_education.queryByUnReCommendList with the caller's map as its parameter
    	// object.
    	return getSqlMapClientTemplate().queryForList(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendList").toString(), paramMap);
    }
    
	@Override
    public int queryByUnReCommendCount(Map paramMap) {
    	// Runs comm_data_education.queryByUnReCommendCount and casts its single result to Integer.
    	return (Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("queryByUnReCommendCount").toString(), paramMap);
    }

}
