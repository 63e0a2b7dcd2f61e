/*
 * Declares data access for QuestionChoice records: create, update, lookup by Long id, paged or
 * full listing, and counting from raw Map parameters.
 */
package com.daldaro.ws.business.question.dao;

import com.comm.model.QuestionChoice;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionChoiceDAO {
	
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public QuestionChoice getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionChoice> getList(Map paramMap);
	public int getCount(Map paramMap);
}
