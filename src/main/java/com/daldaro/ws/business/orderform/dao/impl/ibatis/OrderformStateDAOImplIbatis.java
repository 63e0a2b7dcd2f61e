/*
 * Provides OrderformState persistence by handing each call, prefixed with the "orderform_state."
 * iBATIS namespace, to the inherited GenericDAOIbatisImpl method and returning what it returns.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.OrderformState;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderformStateDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * orderform_state 表的 ibatis dao 实现
 */
@Repository("orderformStateDAO")
public class OrderformStateDAOImplIbatis extends GenericDAOIbatisImpl<OrderformState> implements OrderformStateDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "orderform_state.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public OrderformState getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * getList returns a List of entities, whereas getPageList wraps its results in a Page, and
	 * both forward the map unchanged.
	 */
	@Override
	public List<OrderformState> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
