/*
 * Implements the resource-property DAO with seven one-line delegations, delete included. Each
 * passes its map or id, together with the "cms_resource_property." prefix, to
 * GenericDAOIbatisImpl.
 */
package com.daldaro.ws.business.cms.property.dao.impl.ibatis;

import com.comm.model.CmsResourceProperty;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.property.dao.CmsResourcePropertyDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_resource_property 表的 ibatis dao 实现
 */
@Repository("cmsResourcePropertyDAO")
public class CmsResourcePropertyDAOImplIbatis extends GenericDAOIbatisImpl<CmsResourceProperty> implements CmsResourcePropertyDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_resource_property.";

	@Override
	public Long create(Map params) {
		return create(IBATIS_NS_PREFIX, params);
	}

	@Override
	public void update(Map params) {
		update(IBATIS_NS_PREFIX, params);
	}

	@Override
	public CmsResourceProperty getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<CmsResourceProperty> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * Removes the rows that match the criteria in map rather than a single key. The map reaches
	 * the inherited delete unchanged, so the effect of an empty map depends on the mapped
	 * statement.
	 */
	@Override
	public void delete(Map map) {
		delete(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
