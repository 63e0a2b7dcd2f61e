/*
 * Connects the conference-event DAO interface to iBATIS. Each operation forwards to the generic
 * base class with the "conference_event." prefix, so statements resolve in that namespace.
 */
package com.daldaro.ws.business.cms.conference.dao.impl.ibatis;

import com.comm.model.ConferenceEvent;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.dao.ConferenceEventDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * conference_event 表的 ibatis dao 实现
 */
@Repository("conferenceEventDAO")
public class ConferenceEventDAOImplIbatis extends GenericDAOIbatisImpl<ConferenceEvent> implements ConferenceEventDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "conference_event.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public ConferenceEvent getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns the inherited getList result as is; what comes back for a filter that matches
	 * nothing is decided by the base class, not by this method.
	 */
	@Override
	public List<ConferenceEvent> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
