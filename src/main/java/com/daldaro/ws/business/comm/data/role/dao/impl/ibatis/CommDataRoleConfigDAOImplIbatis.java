/*
 * Implements the role-config DAO by delegating each operation to GenericDAOIbatisImpl with the
 * "comm_data_role_config." prefix, so the base class runs this namespace's statements.
 */
package com.daldaro.ws.business.comm.data.role.dao.impl.ibatis;

import com.comm.model.CommDataRoleConfig;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.role.dao.CommDataRoleConfigDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * comm_data_role_config 表的 ibatis dao 实现
 */
@Repository("commDataRoleConfigDAO")
public class CommDataRoleConfigDAOImplIbatis extends GenericDAOIbatisImpl<CommDataRoleConfig> implements CommDataRoleConfigDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "comm_data_role_config.";

	/**
	 * Calls the inherited overload rather than itself; passing only paramMap would recurse without
	 * end.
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
	public CommDataRoleConfig getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The paging keys and the Page built are the inherited getPageList's concern.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CommDataRoleConfig> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
