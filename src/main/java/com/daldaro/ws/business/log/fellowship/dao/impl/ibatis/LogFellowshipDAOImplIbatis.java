/*
 * Implements LogFellowshipDAO by delegating to GenericDAOIbatisImpl. Every call carries the
 * "log_fellowship." prefix, so the base targets that iBATIS namespace. Results come back exactly
 * as the base returns them.
 */
package com.daldaro.ws.business.log.fellowship.dao.impl.ibatis;

import com.comm.model.LogFellowship;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.fellowship.dao.LogFellowshipDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_fellowship 表的 ibatis dao 实现
 */
@Repository("logFellowshipDAO")
public class LogFellowshipDAOImplIbatis extends GenericDAOIbatisImpl<LogFellowship> implements LogFellowshipDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_fellowship.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Writes go through the base's update with the caller's map, and the return is void, so no
	 * affected-row count reaches the caller.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public LogFellowship getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogFellowship> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
