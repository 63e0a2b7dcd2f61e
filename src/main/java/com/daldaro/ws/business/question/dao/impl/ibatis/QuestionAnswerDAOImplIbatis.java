/*
 * Delegates QuestionAnswer create, update, lookup and queries to GenericDAOIbatisImpl under the
 * "question_answer." namespace. It also adds getMaxScore, the only method in the class that calls
 * the SqlMapClientTemplate directly.
 */
package com.daldaro.ws.business.question.dao.impl.ibatis;

import com.comm.model.QuestionAnswer;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.question.dao.QuestionAnswerDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * question_answer 表的 ibatis dao 实现
 */
@Repository("questionAnswerDAO")
public class QuestionAnswerDAOImplIbatis extends GenericDAOIbatisImpl<QuestionAnswer> implements QuestionAnswerDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "question_answer.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public QuestionAnswer getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<QuestionAnswer> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Builds the statement id "question_answer.getMaxScore" and runs it with queryForObject. The
	 * result is cast to Integer and unboxed, so a null result throws NullPointerException and a
	 * non-Integer result throws ClassCastException.
	 */
	@Override
	public int getMaxScore(Map paramMap) {
		return (Integer) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "getMaxScore", paramMap);
	}
}
