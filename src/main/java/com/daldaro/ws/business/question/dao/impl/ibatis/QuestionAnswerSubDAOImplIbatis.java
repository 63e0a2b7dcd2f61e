/*
 * Provides QuestionAnswerSub data access as one-line delegations to GenericDAOIbatisImpl. Each
 * passes the "question_answer_sub." prefix so the base resolves statements in that iBATIS
 * namespace. Unlike QuestionAnswerDAOImplIbatis, it adds no custom query.
 */
package com.daldaro.ws.business.question.dao.impl.ibatis;

import com.comm.model.QuestionAnswerSub;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.question.dao.QuestionAnswerSubDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * question_answer_sub 表的 ibatis dao 实现
 */
@Repository("questionAnswerSubDAO")
public class QuestionAnswerSubDAOImplIbatis extends GenericDAOIbatisImpl<QuestionAnswerSub> implements QuestionAnswerSubDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "question_answer_sub.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public QuestionAnswerSub getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * The Page returned is built by the inherited getPageList from the caller's map, and this
	 * wrapper sets no defaults.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<QuestionAnswerSub> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
