/*
 * iBatis implementation of CustomerIdentifyCodeDAO, registered as the Spring bean
 * customerIdentifyCodeDAO. Each method forwards to the inherited generic helper with the namespace
 * prefix. getGroupPageList skips the generic paging and builds a Page from one unpaged query.
 */
package com.daldaro.ws.business.customer.identify.dao.impl.ibatis;

import com.daldaro.ws.business.customer.identify.dao.CustomerIdentifyCodeDAO;
import com.comm.model.CustomerIdentifyCode;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerIdentifyCodeDAO")
public class CustomerIdentifyCodeDAOImplIbatis extends GenericDAOIbatisImpl<CustomerIdentifyCode> implements CustomerIdentifyCodeDAO {

	private final static Logger logger = Logger.getLogger(CustomerIdentifyCodeDAOImplIbatis.class);
	/**
	 * The trailing dot is needed: "getList" must resolve to customer_identify_code.getList.
	 */
	private static String IBATIS_NS_PREFIX="customer_identify_code.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerIdentifyCode getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerIdentifyCode> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public Page getGroupPageList(Map paramMap) {
		// The Page is always created as Page(1,10), whatever paramMap holds.
		Page pageObj = new Page(1,10);
		List<CustomerIdentifyCode> list = getGroupList(IBATIS_NS_PREFIX, paramMap);
		pageObj.setItems(list);
		// The total comes from the size of the fetched list, not from a count query.
		pageObj.setTotal(list.size());
		return pageObj;
	}
	
	@SuppressWarnings("unchecked")
	public List<CustomerIdentifyCode> getGroupList(String nsPrefix, Map paramMap) {
		// Runs the namespace's getList statement, with an unchecked cast to the model type.
		return (List<CustomerIdentifyCode>)getSqlMapClientTemplate().queryForList(nsPrefix + "getList", paramMap);
	}
}
