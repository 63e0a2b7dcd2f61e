package com.daldaro.ws.business.comm.data.author.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.author.dao.CommDataAuthorDAO;
import com.comm.model.CommDataAuthor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("commDataAuthorDAO")
public class CommDataAuthorDAOImplIbatis extends GenericDAOIbatisImpl<CommDataAuthor> implements CommDataAuthorDAO {

	private static final Logger logger = Logger.getLogger(CommDataAuthorDAOImplIbatis.class);
	
	private static String IBATIS_NS_PREFIX = "comm_data_author" + ".";
	
	/**
	 * Save CommDataAuthor.
	 * @param paramMap
	 * @return Long
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Update CommDataAuthor.
	 * @param paramMap
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Get a CommDataAuthor by id. 
	 * @param id
	 * @return CommDataAuthor
	 */
	@Override
	public CommDataAuthor getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	/**
	 * Get page of CommDataAuthor object list.
	 * @param paramMap
	 * @return Page
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Get all CommDataAuthor objects by specified parameters.
	 * @param paramMap
	 * @return List<CommDataAuthor>
	 */
	@Override
	public List<CommDataAuthor> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * Count CommDataAuthor objects by specified parameters.
	 * @param paramMap
	 * @return int
	 */
	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public List<CommDataAuthor> queryByUnReCommend(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);
	}

	@Override
	public int queryByUnReCommendCount(Map paramMap) {
		return (int) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount", paramMap);
	}
}
