/*
 * Registers the Spring bean "customerHonorDAO" for CustomerHonor records. Each of its seven
 * methods, delete among them, hands the caller's map or id to GenericDAOIbatisImpl along with the
 * static prefix "customer_honor.". The parameter named model is a plain raw Map, not an entity.
 */
package com.daldaro.ws.business.customer.honor.dao.impl.ibatis;

import com.comm.model.CustomerHonor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.honor.dao.CustomerHonorDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_honor 表的 ibatis dao 实现
 */
@Repository("customerHonorDAO")
public class CustomerHonorDAOImplIbatis extends GenericDAOIbatisImpl<CustomerHonor> implements CustomerHonorDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_honor.";

	@Override
	public Long create(Map model) {
		return create(IBATIS_NS_PREFIX, model);
	}

	/**
	 * Returns nothing; whether zero, one or many rows are removed depends on what the map carries
	 * and on the mapped statement.
	 */
	@Override
	public void delete(Map model) {
		delete(IBATIS_NS_PREFIX, model);
	}

	@Override
	public void update(Map model) {
		update(IBATIS_NS_PREFIX, model);
	}

	@Override
	public CustomerHonor getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map model) {
		return getPageList(IBATIS_NS_PREFIX, model);
	}

	@Override
	public List<CustomerHonor> getList(Map model) {
		return getList(IBATIS_NS_PREFIX, model);
	}

	@Override
	public int getCount(Map model) {
		return getCount(IBATIS_NS_PREFIX, model);
	}
}
