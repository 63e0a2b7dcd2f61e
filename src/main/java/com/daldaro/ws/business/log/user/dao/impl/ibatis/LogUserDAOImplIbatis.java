/*
 * Forwards LogUser data access to GenericDAOIbatisImpl, prefixing every call with "log_user." so
 * the base picks statements from that iBATIS namespace. Each method returns the base's result as
 * is.
 */
package com.daldaro.ws.business.log.user.dao.impl.ibatis;

import com.comm.model.LogUser;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.user.dao.LogUserDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_user 表的 ibatis dao 实现
 */
@Repository("logUserDAO")
public class LogUserDAOImplIbatis extends GenericDAOIbatisImpl<LogUser> implements LogUserDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_user.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogUser getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogUser> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Counting takes its own map, which is passed through without change.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
