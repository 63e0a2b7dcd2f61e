/*
 * Implements the activity-menu DAO by forwarding each call, with its map or id untouched, to the
 * same-named inherited GenericDAOIbatisImpl method. The "cms_activity_menu." namespace prefix goes
 * with every call, so all SQL for this table lives in that iBATIS namespace.
 */
package com.daldaro.ws.business.cms.activity.dao.impl.ibatis;

import com.comm.model.CmsActivityMenu;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.activity.dao.CmsActivityMenuDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * cms_activity_menu 表的 ibatis dao 实现
 */
@Repository("cmsActivityMenuDAO")
public class CmsActivityMenuDAOImplIbatis extends GenericDAOIbatisImpl<CmsActivityMenu> implements CmsActivityMenuDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "cms_activity_menu.";

	/**
	 * Calls the inherited two-argument create, not itself; dropping the prefix argument would make
	 * this method call itself without end. The returned Long is exactly what the base method gives
	 * back.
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
	public CmsActivityMenu getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsActivityMenu> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
