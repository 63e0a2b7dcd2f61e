/*
 * Provides the data-property DAO: each method passes its map or key, plus the
 * "comm_data_property." namespace prefix, to the matching GenericDAOIbatisImpl method.
 */
package com.daldaro.ws.business.comm.data.property.dao.impl.ibatis;

import com.comm.model.CommDataProperty;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.property.dao.CommDataPropertyDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_property 表的 ibatis dao 实现
 */
@Repository("commDataPropertyDAO")
public class CommDataPropertyDAOImplIbatis extends GenericDAOIbatisImpl<CommDataProperty> implements CommDataPropertyDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_property.";

	/**
	 * paramHashMap is typed only as Map, so any Map implementation is accepted and passed through
	 * unchanged.
	 */
	@Override
	public Long create(Map paramHashMap) {
		return create(IBATIS_NS_PREFIX, paramHashMap);
	}

	@Override
	public void update(Map paramHashMap) {
		update(IBATIS_NS_PREFIX, paramHashMap);
	}

	/**
	 * pk plays the same role as the Long id in the other methods of this kind. It is forwarded
	 * without checks, so null or unknown keys are handled by the base getById.
	 */
	@Override
	public CommDataProperty getById(Long pk) {
		return getById(IBATIS_NS_PREFIX, pk);
	}

	@Override
	public Page getPageList(Map paramHashMap) {
		return getPageList(IBATIS_NS_PREFIX, paramHashMap);
	}

	@Override
	public List<CommDataProperty> getList(Map paramHashMap) {
		return getList(IBATIS_NS_PREFIX, paramHashMap);
	}

	@Override
	public int getCount(Map paramHashMap) {
		return getCount(IBATIS_NS_PREFIX, paramHashMap);
	}
}
