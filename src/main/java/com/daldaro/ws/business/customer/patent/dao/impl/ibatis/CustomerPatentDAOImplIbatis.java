/*
 * Connects CustomerPatentDAO to GenericDAOIbatisImpl for CustomerPatent under the Spring bean name
 * "customerPatentDAO". Each method, delete included, is a one-line call that adds
 * "customer_patent." as the ibatis namespace prefix and returns the inherited result where there
 * is one.
 */
package com.daldaro.ws.business.customer.patent.dao.impl.ibatis;

import com.comm.model.CustomerPatent;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.patent.dao.CustomerPatentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_patent 表的 ibatis dao 实现
 */
@Repository("customerPatentDAO")
public class CustomerPatentDAOImplIbatis extends GenericDAOIbatisImpl<CustomerPatent> implements CustomerPatentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_patent.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Because this override is void, it gives the caller no count of removed rows.
	 */
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CustomerPatent getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The returned Page is whatever the inherited getPageList builds from this map.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CustomerPatent> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
