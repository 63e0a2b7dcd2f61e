/*
 * Declares data access for QuestionOptions records: create, update, lookup by Long id, paged or
 * full listing, and counting from raw Map parameters.
 */
package com.daldaro.ws.business.question.dao;

import com.comm.model.QuestionOptions;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionOptionsDAO {
	
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public QuestionOptions getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionOptions> getList(Map paramMap);
	public int getCount(Map paramMap);
}
