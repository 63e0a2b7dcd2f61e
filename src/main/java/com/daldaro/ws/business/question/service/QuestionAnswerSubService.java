/*
 * Declares service operations over QuestionAnswerSub, with Map-driven writes and queries that
 * mirror the matching DAO.
 */
package com.daldaro.ws.business.question.service;

import com.comm.model.QuestionAnswerSub;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionAnswerSubService {

	/**
	 * Both writes return a BaseResponseObject instead of the DAO's Long or void.
	 */
	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public QuestionAnswerSub getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionAnswerSub> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
