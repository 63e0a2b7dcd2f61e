/*
 * Declares service operations over QuestionAnswer, where writes report through a
 * BaseResponseObject and reads return models, a Page or counts.
 */
package com.daldaro.ws.business.question.service;

import com.comm.model.QuestionAnswer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionAnswerService {

	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public QuestionAnswer getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionAnswer> getList(Map paramMap);
	/**
	 * Counts and the maximum score are boxed Integers here, unlike the DAO's int, so the type
	 * allows null.
	 */
	public Integer getCount(Map paramMap);
	public Integer getMaxScore(Map paramMap);
}
