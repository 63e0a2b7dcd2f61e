/*
 * Exposes CooperationInvokeApi persistence as the Spring bean "cooperationInvokeApiDAO". It
 * forwards each interface call to the matching inherited GenericDAOIbatisImpl overload, adding the
 * static prefix "cooperation_invoke_api." as the first argument. That prefix is the only state
 * this class adds, every call shares it, and no call order is required.
 */
package com.daldaro.ws.business.cooperation.dao.impl.ibatis;

import com.comm.model.CooperationInvokeApi;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cooperation.dao.CooperationInvokeApiDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cooperation_invoke_api 表的 ibatis dao 实现
 */
@Repository("cooperationInvokeApiDAO")
public class CooperationInvokeApiDAOImplIbatis extends GenericDAOIbatisImpl<CooperationInvokeApi> implements CooperationInvokeApiDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cooperation_invoke_api.";

	/**
	 * Passing the prefix makes Java pick the inherited two-argument create; without it this method
	 * would call itself until the stack overflows.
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
	public CooperationInvokeApi getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CooperationInvokeApi> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
