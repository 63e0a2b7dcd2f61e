/*
 * Declares service operations over QuestionOptions, with Map-driven writes and queries that mirror
 * the matching DAO.
 */
package com.daldaro.ws.business.question.service;

import com.comm.model.QuestionOptions;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QuestionOptionsService {

	/**
	 * Both writes return a BaseResponseObject instead of the DAO's Long or void result.
	 */
	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public QuestionOptions getById(Long id);
	public Page getPageList(Map paramMap);
	public List<QuestionOptions> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
