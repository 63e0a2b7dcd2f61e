/*
 * Delegates OrderformPayment data access to GenericDAOIbatisImpl, fixing the iBATIS namespace as
 * "orderform_payment." for every call. Nothing is validated, cached or converted on the way in or
 * out.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.OrderformPayment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderformPaymentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * orderform_payment 表的 ibatis dao 实现
 */
@Repository("orderformPaymentDAO")
public class OrderformPaymentDAOImplIbatis extends GenericDAOIbatisImpl<OrderformPayment> implements OrderformPaymentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "orderform_payment.";

	/**
	 * Inserts from the caller's map and hands back the Long produced by the base create.
	 */
	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public OrderformPayment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Paging is left entirely to the base's getPageList.
	 */
	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<OrderformPayment> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
