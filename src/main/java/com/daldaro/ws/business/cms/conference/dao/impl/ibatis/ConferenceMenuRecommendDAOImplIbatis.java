/*
 * Provides the conference menu-recommend DAO by delegating create, update, id lookup, paged and
 * plain listing, and counting to GenericDAOIbatisImpl under the "conference_menu_recommend."
 * namespace.
 */
package com.daldaro.ws.business.cms.conference.dao.impl.ibatis;

import com.comm.model.ConferenceMenuRecommend;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.dao.ConferenceMenuRecommendDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * conference_menu_recommend 表的 ibatis dao 实现
 */
@Repository("conferenceMenuRecommendDAO")
public class ConferenceMenuRecommendDAOImplIbatis extends GenericDAOIbatisImpl<ConferenceMenuRecommend> implements ConferenceMenuRecommendDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "conference_menu_recommend.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Every override here calls the inherited overload that takes the prefix first. Calling
	 * getById(id) without it would invoke this same method again and recurse until the stack
	 * overflows.
	 */
	@Override
	public ConferenceMenuRecommend getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<ConferenceMenuRecommend> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
