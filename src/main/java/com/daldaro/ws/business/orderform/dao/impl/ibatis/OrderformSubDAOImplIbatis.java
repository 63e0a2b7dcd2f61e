/*
 * Implements OrderformSubDAO as pass-throughs to GenericDAOIbatisImpl. Each one supplies the
 * "orderform_sub." namespace prefix, so the queries and writes for OrderformSub are resolved in
 * that iBATIS namespace.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.OrderformSub;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderformSubDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * orderform_sub 表的 ibatis dao 实现
 */
@Repository("orderformSubDAO")
public class OrderformSubDAOImplIbatis extends GenericDAOIbatisImpl<OrderformSub> implements OrderformSubDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "orderform_sub.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	/**
	 * A missing row is reported however the base getById reports it, and no extra check is done
	 * here.
	 */
	@Override
	public OrderformSub getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<OrderformSub> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
