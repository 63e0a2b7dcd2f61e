/*
 * Gives the Spring bean "logCmsDocAuthorDAO" data access to LogCmsDocAuthor records. Each method
 * is one call to the GenericDAOIbatisImpl overload of the same name, with "log_cms_doc_author."
 * placed ahead of the caller's map or id.
 */
package com.daldaro.ws.business.log.cms.doc.dao.impl.ibatis;

import com.comm.model.LogCmsDocAuthor;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cms.doc.dao.LogCmsDocAuthorDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_cms_doc_author 表的 ibatis dao 实现
 */
@Repository("logCmsDocAuthorDAO")
public class LogCmsDocAuthorDAOImplIbatis extends GenericDAOIbatisImpl<LogCmsDocAuthor> implements LogCmsDocAuthorDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_cms_doc_author.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	/**
	 * Keeping the prefix as the first argument is what routes this call to the inherited update
	 * rather than back into itself.
	 */
	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	@Override
	public LogCmsDocAuthor getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	/**
	 * Returns the inherited typed list.
	 */
	@Override
	public List<LogCmsDocAuthor> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
