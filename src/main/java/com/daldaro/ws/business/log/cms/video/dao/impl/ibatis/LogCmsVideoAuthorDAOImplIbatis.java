/*
 * Gives LogCmsVideoAuthor its create, update, lookup, paging, listing and counting calls by
 * forwarding each one, together with the "log_cms_video_author." prefix, to the same-named
 * inherited method of GenericDAOIbatisImpl. The class keeps no state besides the static prefix.
 */
package com.daldaro.ws.business.log.cms.video.dao.impl.ibatis;

import com.comm.model.LogCmsVideoAuthor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cms.video.dao.LogCmsVideoAuthorDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_cms_video_author 表的 ibatis dao 实现
 */
@Repository("logCmsVideoAuthorDAO")
public class LogCmsVideoAuthorDAOImplIbatis extends GenericDAOIbatisImpl<LogCmsVideoAuthor> implements LogCmsVideoAuthorDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_cms_video_author.";

	@Override
	public Long create(Map param) {
		return create(IBATIS_NS_PREFIX, param);
	}

	@Override
	public void update(Map param) {
		update(IBATIS_NS_PREFIX, param);
	}

	@Override
	public LogCmsVideoAuthor getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Paging, listing and counting each pass the caller's map straight through. Any filter or
	 * paging keys are left to the base and the mapped statements, and this class reads none of
	 * them.
	 */
	@Override
	public Page getPageList(Map param) {
		return getPageList(IBATIS_NS_PREFIX, param);
	}

	@Override
	public List<LogCmsVideoAuthor> getList(Map param) {
		return getList(IBATIS_NS_PREFIX, param);
	}

	@Override
	public int getCount(Map param) {
		return getCount(IBATIS_NS_PREFIX, param);
	}
}
