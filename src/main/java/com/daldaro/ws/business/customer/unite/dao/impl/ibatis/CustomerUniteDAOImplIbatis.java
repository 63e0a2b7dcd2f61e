/*
 * Spring repository that stores and queries CustomerUnite records through iBATIS mapped
 * statements, all named under the "customer_unite." namespace. Create, update, lookup by id,
 * paging, listing and counting pass that prefix to the generic base class. The remaining queries
 * call the SqlMapClientTemplate directly with the prefix joined to a statement name. Paging and
 * listing methods first fill missing defaults into the caller's own map, so that map is changed.
 */
package com.daldaro.ws.business.customer.unite.dao.impl.ibatis;

import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.comm.model.CustomerUnite;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerUniteDAO")
public class CustomerUniteDAOImplIbatis extends GenericDAOIbatisImpl<CustomerUnite> implements CustomerUniteDAO {

	private static final Logger logger = Logger.getLogger(CustomerUniteDAOImplIbatis.class);
	/**
	 * Each statement id is this prefix plus the statement name, for example
	 * "customer_unite.getByEmail".
	 */
	private static String IBATIS_NS_PREFIX = "customer_unite.";

	@Override
	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerUnite getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		// Adds sortType 0 only when the key is absent, so a caller's explicit value, even null, is
		// kept.
		if (!paramMap.containsKey("sortType")) paramMap.put("sortType", 0);
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerUnite> getList(Map paramMap) {
		// With no paging keys given, this returns the first page of ten rows: firstResult 0,
		// maxResult 10, sortType 0.
		if (!paramMap.containsKey("firstResult")) paramMap.put("firstResult", 0);
		if (!paramMap.containsKey("maxResult")) paramMap.put("maxResult", 10);
		if (!paramMap.containsKey("sortType")) paramMap.put("sortType", 0);

		return super.getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerUnite> getStaticsList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getStaticsList", paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public CustomerUnite getByEmail(Map paramMap) {
		return (CustomerUnite) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX+"getByEmail", paramMap);
	}

	@Override
	public List<HashMap> getRecentUniteList(Map paramMap) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getRecentUniteList", paramMap);
	}
	
	@Override
	public Page getPageListAuth(Map paramMap) {
		// Both queries below receive the same parameter map: one supplies the page items and the
		// other supplies the total count.
		Page pageObj = Page.of(paramMap);
    	List<CustomerUnite> list = getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getPageListAuth", paramMap);
    	pageObj.setItems(list);
    	Integer number = (Integer) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX+"getAuthCount", paramMap);
    	pageObj.setTotal(number);
    	return pageObj;
	}

	@Override
	public Map formatMap(CustomerUnite customerUnite) {
		Map returnMap = new HashMap();
		// A null entity yields an empty map rather than null.
		if (customerUnite != null) {
			returnMap.put("id", customerUnite.getId());
			returnMap.put("customerId", customerUnite.getCustomerId());
			returnMap.put("customerRole", customerUnite.getCustomerRole());
			returnMap.put("isValid", customerUnite.getIsValid());
			returnMap.put("uniteTimeEmail", customerUnite.getUniteTimeEmail());
			returnMap.put("uniteTimeMobile", customerUnite.getUniteTimeMobile());
			returnMap.put("isCheckEmail", customerUnite.getIsCheckEmail());
			returnMap.put("isCheckMobile", customerUnite.getIsCheckMobile());
			// The four string fields are written as "" when they are null or empty; all other
			// fields are copied as they are and may be null.
			returnMap.put("uniteNameWeixin", StringUtils.isNotEmpty(customerUnite.getUniteNameWeixin()) ? customerUnite.getUniteNameWeixin() : "");
			returnMap.put("uniteFlagCaos", customerUnite.getUniteFlagCaos());
			returnMap.put("uniteNameCaos", StringUtils.isNotEmpty(customerUnite.getUniteNameCaos()) ? customerUnite.getUniteNameCaos() : "");
			returnMap.put("mobile", StringUtils.isNotEmpty(customerUnite.getMobile()) ? customerUnite.getMobile() : "");
			returnMap.put("email", StringUtils.isNotEmpty(customerUnite.getEmail()) ? customerUnite.getEmail() : "");
		}
		return returnMap;
	}

}
