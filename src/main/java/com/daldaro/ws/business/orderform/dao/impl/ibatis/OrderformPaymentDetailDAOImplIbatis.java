/*
 * Serves OrderformPaymentDetail rows by forwarding each DAO call to the same-named
 * GenericDAOIbatisImpl method, with "orderform_payment_detail." as the namespace prefix. Results
 * are returned exactly as the base produces them.
 */
package com.daldaro.ws.business.orderform.dao.impl.ibatis;

import com.comm.model.OrderformPaymentDetail;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.orderform.dao.OrderformPaymentDetailDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * orderform_payment_detail 表的 ibatis dao 实现
 */
@Repository("orderformPaymentDetailDAO")
public class OrderformPaymentDetailDAOImplIbatis extends GenericDAOIbatisImpl<OrderformPaymentDetail> implements OrderformPaymentDetailDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "orderform_payment_detail.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	/**
	 * update returns void, so an update that matches no row looks the same here as one that
	 * succeeds.
	 */
	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public OrderformPaymentDetail getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<OrderformPaymentDetail> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map countMap) {
		return getCount(IBATIS_NS_PREFIX, countMap);
	}
}
