/*
 * Maps LogCmsTopicTag records through iBATIS by handing the namespace prefix "log_cms_topic_tag."
 * to the inherited GenericDAOIbatisImpl methods. Each interface method is a single delegation, so
 * the statements and result mapping used are the ones the generic base resolves under that
 * namespace.
 */
package com.daldaro.ws.business.log.cms.topic.dao.impl.ibatis;

import com.comm.model.LogCmsTopicTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cms.topic.dao.LogCmsTopicTagDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_cms_topic_tag 表的 ibatis dao 实现
 */
@Repository("logCmsTopicTagDAO")
public class LogCmsTopicTagDAOImplIbatis extends GenericDAOIbatisImpl<LogCmsTopicTag> implements LogCmsTopicTagDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_cms_topic_tag.";

	/**
	 * The parameter map goes to the base unchanged, and the Long returned is whatever key the
	 * base's create yields.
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
	public LogCmsTopicTag getById(Long pk) {
		return getById(IBATIS_NS_PREFIX, pk);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCmsTopicTag> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
