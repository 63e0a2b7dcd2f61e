/*
 * Provides CooperationResource data access under the Spring bean name "cooperationResourceDAO" by
 * routing every method to the GenericDAOIbatisImpl overload of the same name, always with
 * "cooperation_resource." as the namespace prefix. The caller's map or id reaches the inherited
 * method as is.
 */
package com.daldaro.ws.business.cooperation.dao.impl.ibatis;

import com.comm.model.CooperationResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cooperation.dao.CooperationResourceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cooperation_resource 表的 ibatis dao 实现
 */
@Repository("cooperationResourceDAO")
public class CooperationResourceDAOImplIbatis extends GenericDAOIbatisImpl<CooperationResource> implements CooperationResourceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cooperation_resource.";

	/**
	 * Yields whatever Long the inherited create returns.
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
	public CooperationResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		// The same map can be handed to getPageList and getCount, because neither override copies
		// or alters it.
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CooperationResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
