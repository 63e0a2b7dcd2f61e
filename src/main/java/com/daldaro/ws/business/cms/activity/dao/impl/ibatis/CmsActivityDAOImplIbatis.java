/*
 * Thin DAO over GenericDAOIbatisImpl: each method forwards its arguments unchanged with the prefix
 * "cms_activity.", so every call runs a statement of that sqlmap namespace and hands back the
 * inherited result as is.
 */
package com.daldaro.ws.business.cms.activity.dao.impl.ibatis;

import com.comm.model.CmsActivity;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.activity.dao.CmsActivityDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_activity 表的 ibatis dao 实现
 */
@Repository("cmsActivityDAO")
public class CmsActivityDAOImplIbatis extends GenericDAOIbatisImpl<CmsActivity> implements CmsActivityDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_activity.";

	/**
	 * The Long returned is whatever the inherited create yields for this namespace; paramMap
	 * itself is not changed here.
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
	public CmsActivity getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsActivity> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
