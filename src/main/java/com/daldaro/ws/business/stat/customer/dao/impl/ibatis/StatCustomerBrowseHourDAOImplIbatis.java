/*
 * Routes the create, update, lookup, list, count and paging calls for hourly customer browse
 * statistics to the inherited iBatis generic DAO, prefixing each statement with one namespace.
 * Grouped paging builds a Page from the parameter map, then fills its items and total with two
 * separate grouped queries.
 */
package com.daldaro.ws.business.stat.customer.dao.impl.ibatis;

import com.daldaro.ws.business.stat.customer.dao.StatCustomerBrowseHourDAO;
import com.comm.model.StatCustomerBrowseHour;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImplStat;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("statCustomerBrowseHourDAO")
public class StatCustomerBrowseHourDAOImplIbatis extends
		GenericDAOIbatisImplStat<StatCustomerBrowseHour> implements
		StatCustomerBrowseHourDAO {

	private static final Logger logger = Logger
			.getLogger(StatCustomerBrowseHourDAOImplIbatis.class);
	/**
	 * Each statement id is this prefix plus a statement name, e.g.
	 * "stat_customer_browse_hour.getGroupList". The field is not final, so reassigning it would
	 * redirect every method here.
	 */
	private static String IBATIS_NS_PREFIX = "stat_customer_browse_hour.";

	@Override
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);

	}

	@Override
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public StatCustomerBrowseHour getById(Long id) {

		return (StatCustomerBrowseHour) this.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<StatCustomerBrowseHour> getList(Map paramMap) {
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public Page getGroupPageList(Map paramMap) {
		Page pageObj = Page.of(paramMap);
		// The same paramMap drives both grouped queries, so the total reflects the filters used
		// for the items.
		pageObj.setItems(getGroupList(IBATIS_NS_PREFIX, paramMap));
		pageObj.setTotal(getGroupCount(IBATIS_NS_PREFIX, paramMap));
		return pageObj;
	}

	public List<StatCustomerBrowseHour> getGroupList(String nsPrefix,
			Map paramMap) {
		return this.getSqlMapClientTemplate().queryForList(
				nsPrefix + "getGroupList", paramMap);
	}

	// the group count is the number of rows returned by the grouping query
	public int getGroupCount(String nsPrefix, Map paramMap) {
		List obj = this.getSqlMapClientTemplate().queryForList(
				nsPrefix + "getGroupCount", paramMap);
		// Every grouped row is loaded just to be counted, so the cost grows with the number of
		// groups.
		return obj.size();
	}
}
