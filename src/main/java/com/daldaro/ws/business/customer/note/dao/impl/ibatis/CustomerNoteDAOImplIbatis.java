/*
 * Data access for customer notes through iBATIS SQL maps. Most operations pass the
 * "customer_note." namespace to the generic base class. The search operations call the
 * SqlMapClientTemplate directly with statement ids built from that prefix. The search page method
 * writes paging bounds into the caller's map, runs the count query and then the list query on that
 * same map, and wraps both results in a Page.
 */
package com.daldaro.ws.business.customer.note.dao.impl.ibatis;

import com.daldaro.ws.business.customer.note.dao.CustomerNoteDAO;
import com.comm.model.CustomerNote;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerNoteDAO")
public class CustomerNoteDAOImplIbatis extends
		GenericDAOIbatisImpl<CustomerNote> implements CustomerNoteDAO {
	private static final Logger logger = Logger
			.getLogger(CustomerNoteDAOImplIbatis.class);
	/**
	 * Prefix put in front of every statement id this DAO uses, so "getSearchList" runs as
	 * "customer_note.getSearchList".
	 */
	private static String IBATIS_NS_PREFIX = "customer_note.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerNote getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerNote> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public List<CustomerNote> getSearchList(Map paramMap) {
		return (List) getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getSearchList", paramMap);
	}

	@Override
	public int getSearchCount(Map paramMap) {
		return (Integer) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX
						+ "getSearchCount", paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		// A missing page defaults to 1 and a missing pageSize to 0; any non-numeric text makes
		// parseInt throw NumberFormatException.
		int pageIndex = paramMap.get("page") == null ? 1 : Integer
				.parseInt(paramMap.get("page").toString());
		int pageSize = paramMap.get("pageSize") == null ? 0 : Integer
				.parseInt(paramMap.get("pageSize").toString());

		// This is the zero-based offset of the first row on the page, for example page 3 with
		// pageSize 10 gives 30 - 10 = 20.
		int startIndex = (pageIndex * pageSize) - pageSize;
		// This holds the row count for the page, which is pageSize and not an end offset.
		int endIndex = pageSize;
		// These bounds go into the caller's map, so the caller sees the new keys and both search
		// queries below read them.
		paramMap.put("startIndex", startIndex);
		paramMap.put("endIndex", endIndex);
		int totalCount = getSearchCount(paramMap);
		Page pageObj = new Page(getSearchList(paramMap), totalCount, pageSize,
				pageIndex);
		return pageObj;
	}

	@Override
	public void updateUpNum(Map paramMap) {
		getSqlMapClientTemplate().update(
				IBATIS_NS_PREFIX + "update_upnum", paramMap);
	}

}
