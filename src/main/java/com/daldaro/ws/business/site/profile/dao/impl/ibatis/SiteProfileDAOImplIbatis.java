/*
 * Gives access to the site_profile mapped statements. Each call is forwarded, with the
 * "site_profile." prefix, to the inherited GenericDAOIbatisImpl overload of the same name. No
 * state is kept beyond that prefix.
 */
package com.daldaro.ws.business.site.profile.dao.impl.ibatis;

import com.comm.model.SiteProfile;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.site.profile.dao.SiteProfileDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * site_profile 表的 ibatis dao 实现
 */
@Repository("siteProfileDAO")
public class SiteProfileDAOImplIbatis extends GenericDAOIbatisImpl<SiteProfile> implements SiteProfileDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "site_profile.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public SiteProfile getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The reading methods take their filter through the map; this class has no delete, so rows
	 * change only through create and update.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<SiteProfile> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
