/*
 * Implements the activity-property DAO as pure delegation: each method forwards its argument and
 * the "comm_activity_property." prefix to the corresponding GenericDAOIbatisImpl method.
 */
package com.daldaro.ws.business.comm.activity.dao.impl.ibatis;

import com.comm.model.CommActivityProperty;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.activity.dao.CommActivityPropertyDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_activity_property 表的 ibatis dao 实现
 */
@Repository("commActivityPropertyDAO")
public class CommActivityPropertyDAOImplIbatis extends GenericDAOIbatisImpl<CommActivityProperty> implements CommActivityPropertyDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_activity_property.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns void, so callers cannot tell from here whether any row matched. The rows changed are
	 * chosen by the keys the mapped update reads from paramMap.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CommActivityProperty getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommActivityProperty> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
