/*
 * Gives the conference-course DAO its iBATIS implementation by passing each call's map or id
 * straight to GenericDAOIbatisImpl, along with the "conference_course." namespace prefix.
 */
package com.daldaro.ws.business.cms.conference.dao.impl.ibatis;

import com.comm.model.ConferenceCourse;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.dao.ConferenceCourseDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * conference_course 表的 ibatis dao 实现
 */
@Repository("conferenceCourseDAO")
public class ConferenceCourseDAOImplIbatis extends GenericDAOIbatisImpl<ConferenceCourse> implements ConferenceCourseDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "conference_course.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Returns nothing, so the caller is not told how many rows changed, or whether any did. The
	 * rows affected are chosen by the keys the mapped update reads from paramMap.
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public ConferenceCourse getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<ConferenceCourse> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
