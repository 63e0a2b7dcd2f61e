/*
 * Declares data access for QuestionAnswerSub records: create, update, lookup by Long id, paged or
 * full listing, and counting, all driven by raw Map parameters.
 */
package com.daldaro.ws.business.question.dao;

import com.comm.model.QuestionAnswerSub;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionAnswerSubDAO {
	
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public QuestionAnswerSub getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionAnswerSub> getList(Map paramMap);
	public int getCount(Map paramMap);
}
