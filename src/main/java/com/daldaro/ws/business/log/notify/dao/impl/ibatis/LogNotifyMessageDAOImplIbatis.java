/*
 * Handles LogNotifyMessage persistence and queries by calling the inherited GenericDAOIbatisImpl
 * methods with the "log_notify_message." prefix as the first argument. The class adds no logic of
 * its own, so behaviour on empty results or database errors is whatever the base class does.
 */
package com.daldaro.ws.business.log.notify.dao.impl.ibatis;

import com.comm.model.LogNotifyMessage;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.notify.dao.LogNotifyMessageDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_notify_message 表的 ibatis dao 实现
 */
@Repository("logNotifyMessageDAO")
public class LogNotifyMessageDAOImplIbatis extends GenericDAOIbatisImpl<LogNotifyMessage> implements LogNotifyMessageDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_notify_message.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogNotifyMessage getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * Any paging keys in the map are interpreted downstream, and this method does not inspect or
	 * default them.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogNotifyMessage> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
