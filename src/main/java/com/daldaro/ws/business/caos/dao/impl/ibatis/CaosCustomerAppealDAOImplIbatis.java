/*
 * Thin DAO over GenericDAOIbatisImpl: every method forwards its arguments unchanged with the
 * prefix "caos_customer_appeal.", so each call runs a statement from that sqlmap namespace and
 * passes the inherited result straight back.
 */
package com.daldaro.ws.business.caos.dao.impl.ibatis;

import com.comm.model.CaosCustomerAppeal;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.caos.dao.CaosCustomerAppealDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * caos_customer_appeal 表的 ibatis dao 实现
 */
@Repository("caosCustomerAppealDAO")
public class CaosCustomerAppealDAOImplIbatis extends GenericDAOIbatisImpl<CaosCustomerAppeal> implements CaosCustomerAppealDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "caos_customer_appeal.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CaosCustomerAppeal getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * No paging is done here; paramMap goes untouched to the inherited getPageList, which reads
	 * any paging or filter keys.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CaosCustomerAppeal> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
