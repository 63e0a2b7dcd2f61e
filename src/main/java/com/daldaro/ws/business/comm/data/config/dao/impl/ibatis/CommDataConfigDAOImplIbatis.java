/*
 * Provides the data-config DAO by passing each call's map or id to GenericDAOIbatisImpl with the
 * "comm_data_config." prefix. All SQL and result mapping is left to that namespace.
 */
package com.daldaro.ws.business.comm.data.config.dao.impl.ibatis;

import com.comm.model.CommDataConfig;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.config.dao.CommDataConfigDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_config 表的 ibatis dao 实现
 */
@Repository("commDataConfigDAO")
public class CommDataConfigDAOImplIbatis extends GenericDAOIbatisImpl<CommDataConfig> implements CommDataConfigDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_config.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * No caching or checks happen here: each call goes to the base getById afresh, so a null or
	 * unmatched id is handled there.
	 */
	@Override
	public CommDataConfig getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataConfig> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
