/*
 * Gives LogCaosPayment records create, update, getById, paged and full listing, and counting. Each
 * is a one-line pass-through to GenericDAOIbatisImpl with the "log_caos_payment." namespace
 * prefix. The class is registered as the logCaosPaymentDAO repository bean.
 */
package com.daldaro.ws.business.log.payment.dao.impl.ibatis;

import com.comm.model.LogCaosPayment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.payment.dao.LogCaosPaymentDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_caos_payment 表的 ibatis dao 实现
 */
@Repository("logCaosPaymentDAO")
public class LogCaosPaymentDAOImplIbatis extends GenericDAOIbatisImpl<LogCaosPayment> implements LogCaosPaymentDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_caos_payment.";

	/**
	 * The returned Long comes from the base create unchanged, and this class neither sets nor
	 * checks it.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogCaosPayment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCaosPayment> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
