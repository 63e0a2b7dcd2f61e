/*
 * Connects LogCooperationResource to iBATIS. Each interface method calls its inherited
 * GenericDAOIbatisImpl counterpart with the "log_cooperation_resource." namespace prefix as the
 * first argument. The class is registered as the Spring repository bean logCooperationResourceDAO.
 */
package com.daldaro.ws.business.log.cooperation.dao.impl.ibatis;

import com.comm.model.LogCooperationResource;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.cooperation.dao.LogCooperationResourceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * log_cooperation_resource 表的 ibatis dao 实现
 */
@Repository("logCooperationResourceDAO")
public class LogCooperationResourceDAOImplIbatis extends GenericDAOIbatisImpl<LogCooperationResource> implements LogCooperationResourceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "log_cooperation_resource.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * A missing or unmatched id is handled entirely by the inherited getById, and nothing here
	 * checks for null.
	 */
	@Override
	public LogCooperationResource getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<LogCooperationResource> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
