/*
 * Declares data access for QuestionAnswer records, where each filter or written value arrives in a
 * raw, untyped Map.
 */
package com.daldaro.ws.business.question.dao;

import com.comm.model.QuestionAnswer;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionAnswerDAO {
	
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public QuestionAnswer getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionAnswer> getList(Map paramMap);
	public int getCount(Map paramMap);
	/**
	 * Returns a primitive int, so an implementation cannot report "no rows" as null.
	 */
	public int getMaxScore(Map paramMap);
}
