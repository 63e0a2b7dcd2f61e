/*
 * Gives access to the stat_customer_daily mapped statements. Each call is forwarded, with the
 * "stat_customer_daily." prefix, to the inherited GenericDAOIbatisImpl overload of the same name.
 * No state is kept beyond that prefix.
 */
package com.daldaro.ws.business.stat.customer.dao.impl.ibatis;

import com.comm.model.StatCustomerDaily;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.stat.customer.dao.StatCustomerDailyDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * stat_customer_daily 表的 ibatis dao 实现
 */
@Repository("statCustomerDailyDAO")
public class StatCustomerDailyDAOImplIbatis extends GenericDAOIbatisImpl<StatCustomerDaily> implements StatCustomerDailyDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "stat_customer_daily.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public StatCustomerDaily getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<StatCustomerDaily> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
