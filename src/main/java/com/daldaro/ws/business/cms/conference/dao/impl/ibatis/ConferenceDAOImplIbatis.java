/*
 * Implements the conference DAO as thin pass-throughs: each method adds the "conference."
 * namespace prefix and defers to the same-named GenericDAOIbatisImpl method.
 */
package com.daldaro.ws.business.cms.conference.dao.impl.ibatis;

import com.comm.model.Conference;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * conference 表的 ibatis dao 实现
 */
@Repository("conferenceDAO")
public class ConferenceDAOImplIbatis extends GenericDAOIbatisImpl<Conference> implements ConferenceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "conference.";

	/**
	 * Hands the map to the inherited create overload with the "conference." prefix. The Long it
	 * returns is the base method's result unchanged, and the map is neither copied nor checked
	 * here.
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
	public Conference getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<Conference> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
