/*
 * Implements CustomerDAO on iBATIS. Each map-based call is handed to the inherited
 * GenericDAOIbatisImpl method together with the statement namespace. The two email queries go
 * straight through the SqlMapClientTemplate.
 */
package com.daldaro.ws.business.comm.customer.dao.impl.ibatis;

import com.daldaro.ws.business.comm.customer.dao.CustomerDAO;
import com.comm.model.TbCommCustomer;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerDAO")
public class CustomerDAOImplIbatis extends
		GenericDAOIbatisImpl<TbCommCustomer> implements CustomerDAO {
	private static final Logger logger = Logger.getLogger(CustomerDAOImplIbatis.class);
	/**
	 * Prefixed to every statement id, so the trailing dot is needed: getByEmail resolves to
	 * tb_comm_customer.getByEmail.
	 */
	private static String IBATIS_NS_PREFIX = "tb_comm_customer.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public TbCommCustomer getById(Long id) {
		return getById(IBATIS_NS_PREFIX,id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<TbCommCustomer> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// Calls the inherited two-argument getCount with the namespace and narrows its result to
		// the int this interface declares.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX,paramMap));
	}

	@Override
	public TbCommCustomer getByEmail(TbCommCustomer tbCommCustomer) throws Exception {
		// The whole example object is the statement parameter, so the mapped SQL reads its fields
		// by property name; the Object result is cast to TbCommCustomer.
		return (TbCommCustomer) getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("getByEmail").toString(), tbCommCustomer);
	}

	@Override
	public int countByEmail(String email) throws Exception {
		// The query result is cast to Integer and unboxed to produce the int count.
		return (Integer) getSqlMapClientTemplate().queryForObject(new StringBuilder(IBATIS_NS_PREFIX).append("countByEmail").toString(), email);
	}
	
}
