/*
 * Implements LogCmsTopicDAO for LogCmsTopic as the Spring bean "logCmsTopicDAO". It prefixes each
 * call it forwards to GenericDAOIbatisImpl with the namespace "log_cms_topic.".
 */
package com.daldaro.ws.business.log.cms.topic.dao.impl.ibatis;

import com.comm.model.LogCmsTopic;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cms.topic.dao.LogCmsTopicDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_cms_topic 表的 ibatis dao 实现
 */
@Repository("logCmsTopicDAO")
public class LogCmsTopicDAOImplIbatis extends GenericDAOIbatisImpl<LogCmsTopic> implements LogCmsTopicDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_cms_topic.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The parameter pk is passed as is, so the inherited getById handles a missing or null key.
	 */
	@Override
	public LogCmsTopic getById(Long pk) {
		return getById(IBATIS_NS_PREFIX, pk);
	}

	/**
	 * Both the Page and its contents come from the inherited getPageList, which receives the map
	 * unchanged.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCmsTopic> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
