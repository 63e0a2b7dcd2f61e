/*
 * Gives access to the stat_customer_baseinfo_vc mapped statements. Each call is forwarded, with
 * the "stat_customer_baseinfo_vc." prefix, to the inherited GenericDAOIbatisImpl overload of the
 * same name. The prefix is the only state, and the mapped statements decide which map keys act.
 */
package com.daldaro.ws.business.stat.customer.dao.impl.ibatis;

import com.comm.model.StatCustomerBaseinfoVc;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.stat.customer.dao.StatCustomerBaseinfoVcDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * stat_customer_baseinfo_vc 表的 ibatis dao 实现
 */
@Repository("statCustomerBaseinfoVcDAO")
public class StatCustomerBaseinfoVcDAOImplIbatis extends GenericDAOIbatisImpl<StatCustomerBaseinfoVc> implements StatCustomerBaseinfoVcDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "stat_customer_baseinfo_vc.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Lookup by the Long id alone; unlike the other methods, it takes no map.
	 */
	@Override
	public StatCustomerBaseinfoVc getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * getPageList and getCount receive the same kind of map, so one filter map can feed both.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<StatCustomerBaseinfoVc> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
