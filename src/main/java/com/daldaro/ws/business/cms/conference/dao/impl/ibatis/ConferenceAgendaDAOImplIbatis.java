/*
 * Routes conference-agenda persistence to iBATIS under the "conference_agenda." namespace. Six
 * methods delegate to the generic base class, and one runs a query on the template directly.
 */
package com.daldaro.ws.business.cms.conference.dao.impl.ibatis;

import com.comm.model.ConferenceAgenda;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.dao.ConferenceAgendaDAO;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * conference_agenda 表的 ibatis dao 实现
 */
@Repository("conferenceAgendaDAO")
public class ConferenceAgendaDAOImplIbatis extends GenericDAOIbatisImpl<ConferenceAgenda> implements ConferenceAgendaDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "conference_agenda.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public ConferenceAgenda getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<ConferenceAgenda> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Unlike the other methods, this one skips the base helpers and runs a named statement through
	 * Spring's SqlMapClientTemplate. The id is built by concatenation: "conference_agenda." +
	 * "getAgendaVideoList" gives "conference_agenda.getAgendaVideoList", so the trailing dot in
	 * the prefix is required. The HashMap element type is an unchecked assumption that rests on
	 * the statement's result mapping.
	 */
	@Override
	public List<HashMap> getAgendaVideoList(Map param) {
		return getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getAgendaVideoList", param);
	}
}
