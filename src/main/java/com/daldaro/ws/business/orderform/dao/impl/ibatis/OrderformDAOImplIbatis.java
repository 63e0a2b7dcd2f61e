/*
 * Binds Orderform to iBATIS by passing the "orderform." namespace prefix and the caller's argument
 * to each inherited GenericDAOIbatisImpl method and returning its result untouched. The other
 * order DAOs in this package follow the same pattern with their own prefixes.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.Orderform;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderformDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * orderform 表的 ibatis dao 实现
 */
@Repository("orderformDAO")
public class OrderformDAOImplIbatis extends GenericDAOIbatisImpl<Orderform> implements OrderformDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "orderform.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	/**
	 * Lookup is by Long primary key only, and no map-based variant exists here.
	 */
	@Override
	public Orderform getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<Orderform> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
