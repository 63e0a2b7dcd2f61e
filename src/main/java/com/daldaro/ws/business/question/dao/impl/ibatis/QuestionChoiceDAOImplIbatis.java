/*
 * Maps QuestionChoice records through iBATIS by passing the "question_choice." namespace prefix
 * and the caller's map or id to the matching inherited GenericDAOIbatisImpl method. Results,
 * including empty lists and absent rows, come back exactly as the base produces them.
 */
package com.daldaro.ws.business.question.dao.impl.ibatis;

import com.comm.model.QuestionChoice;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.question.dao.QuestionChoiceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * question_choice 表的 ibatis dao 实现
 */
@Repository("questionChoiceDAO")
public class QuestionChoiceDAOImplIbatis extends GenericDAOIbatisImpl<QuestionChoice> implements QuestionChoiceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "question_choice.";

	/**
	 * No keys of the map are read here, and the whole map goes to the base create.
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
	public QuestionChoice getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<QuestionChoice> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
