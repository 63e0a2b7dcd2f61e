/*
 * Gives access to the queue_customer mapped statements. Every method passes its argument, together
 * with the "queue_customer." namespace prefix, to the inherited GenericDAOIbatisImpl overload of
 * the same name. The prefix is the only state this class holds. Which map keys each call reads is
 * decided by the mapped statements, not here.
 */
package com.daldaro.ws.business.queue.dao.impl.ibatis;

import com.comm.model.QueueCustomer;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * queue_customer 表的 ibatis dao 实现
 */
@Repository("queueCustomerDAO")
public class QueueCustomerDAOImplIbatis extends GenericDAOIbatisImpl<QueueCustomer> implements QueueCustomerDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "queue_customer.";

	/**
	 * create, update and delete each take both the values and the conditions from the one map they
	 * receive.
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
	public void delete(Map map) {
		delete(IBATIS_NS_PREFIX, map);
	}

	@Override
	public QueueCustomer getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<QueueCustomer> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
