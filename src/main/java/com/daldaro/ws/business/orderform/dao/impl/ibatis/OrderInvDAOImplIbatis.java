/*
 * Routes OrderInv create, update, lookup, paging, listing and counting to GenericDAOIbatisImpl
 * with the "order_inv." prefix. It adds no logic beyond choosing that iBATIS namespace.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.OrderInv;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderInvDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * order_inv 表的 ibatis dao 实现
 */
@Repository("orderInvDAO")
public class OrderInvDAOImplIbatis extends GenericDAOIbatisImpl<OrderInv> implements OrderInvDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "order_inv.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public OrderInv getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<OrderInv> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * The count takes its own map, so totals line up with getPageList only when the caller passes
	 * matching criteria to both.
	 */
	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
