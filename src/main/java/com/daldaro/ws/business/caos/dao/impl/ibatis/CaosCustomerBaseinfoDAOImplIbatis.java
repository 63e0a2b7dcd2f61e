/*
 * Implements the customer baseinfo DAO on the generic iBATIS DAO, passing IBATIS_NS_PREFIX so each
 * statement runs in the caos_customer_baseinfo namespace. Most methods delegate to the base class
 * and cast its untyped result. getByEmail calls the SQL map template directly, and getByParam
 * builds on getList.
 */
package com.daldaro.ws.business.caos.dao.impl.ibatis;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("caosCustomerBaseinfoDAO")
public class CaosCustomerBaseinfoDAOImplIbatis extends
		GenericDAOIbatisImpl<CaosCustomerBaseinfo> implements
		CaosCustomerBaseinfoDAO {
	private static final Logger logger = Logger
			.getLogger(CaosCustomerBaseinfoDAOImplIbatis.class);

	/**
	 * Joined to statement ids, so getByEmail runs caos_customer_baseinfo.getByEmail.
	 */
	private static String IBATIS_NS_PREFIX = "caos_customer_baseinfo.";

	@Override
	public Long create(Map paramMap) {
		// The cast expects the base create to hand back a Long for this namespace; any other type
		// fails here with ClassCastException.
		return (Long) super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CaosCustomerBaseinfo getById(Long id) {
		return (CaosCustomerBaseinfo) super.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CaosCustomerBaseinfo> getList(Map paramMap) {
		return (List<CaosCustomerBaseinfo>) super.getList(IBATIS_NS_PREFIX,
				paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return (Integer) super.getCount(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CaosCustomerBaseinfo getByEmail(Map paramMap) {
		// Runs the namespaced getByEmail statement with the given map and returns null when no row
		// matches.
		return (CaosCustomerBaseinfo) getSqlMapClientTemplate()
				.queryForObject(IBATIS_NS_PREFIX + "getByEmail", paramMap);
	}

	@SuppressWarnings("unchecked")
	@Override
	public CaosCustomerBaseinfo getByParam(Map paramMap) {
		// Stays null unless getList returns at least one row.
		CaosCustomerBaseinfo info = null;
		List<CaosCustomerBaseinfo> ll = this.getList(paramMap);
		if (ll != null && ll.size() > 0) {
			// Only the first row is kept and any further matches are dropped, so which row wins
			// depends on the order the list statement returns.
			info = ll.get(0);
		}
		return info;
	}
}
