/*
 * Wraps GenericDAOIbatisImpl for LogFellowshipRule, fixing the iBATIS namespace to
 * "log_fellowship_rule." and otherwise forwarding each call and its result unchanged. It follows
 * the same pattern as LogFellowshipDAOImplIbatis in this package, and only the entity type and
 * prefix differ.
 */
package com.daldaro.ws.business.log.fellowship.dao.impl.ibatis;

import com.comm.model.LogFellowshipRule;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.fellowship.dao.LogFellowshipRuleDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_fellowship_rule 表的 ibatis dao 实现
 */
@Repository("logFellowshipRuleDAO")
public class LogFellowshipRuleDAOImplIbatis extends GenericDAOIbatisImpl<LogFellowshipRule> implements LogFellowshipRuleDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_fellowship_rule.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * The Long id is passed as given, and a null id is left to the inherited getById.
	 */
	@Override
	public LogFellowshipRule getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogFellowshipRule> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
