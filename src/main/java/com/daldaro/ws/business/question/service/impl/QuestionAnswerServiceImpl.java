/*
 * Wraps QuestionAnswerDAO as a Spring service. Writes run inside the class-level transaction, and
 * reads opt out of transactions and pass straight to the DAO. Create and update turn the DAO
 * outcome into a BaseResponseObject instead of throwing, and create fills in the key before
 * inserting.
 */
package com.daldaro.ws.business.question.service.impl;

import com.daldaro.ws.business.question.dao.QuestionAnswerDAO;
import com.daldaro.ws.business.question.service.QuestionAnswerService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.QuestionAnswer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("questionAnswerService")
@Transactional(rollbackFor = Exception.class)
public class QuestionAnswerServiceImpl implements QuestionAnswerService{

	@Autowired
	QuestionAnswerDAO dao;

	@Override
	public BaseResponseObject create(Map map) {
		BaseResponseObject resObj = new BaseResponseObject();
		// The status starts as false, so any exception path returns a failed response with no
		// further steps.
		resObj.setResponseStatus(Boolean.FALSE);
		try{
			// The key comes from DateTimeUtil and is written into the caller's map under answerId.
			// The DAO receives it with the insert, the caller can read it after return, and the
			// DAO's own return value is not used.
			Long pk = DateTimeUtil.uniqueCurrentTimeMillis();
			map.put("answerId", pk);
			 dao.create(map);
			resObj.setResponsePk(pk);
			resObj.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
			resObj.setResponseMessage("create error");
		}finally{
			// This runs on both success and failure, so the response code is always set.
			resObj.setResponseCode("");
		}
			return resObj;
	}

	@Override
	public BaseResponseObject update(Map map) {
		BaseResponseObject resObj = new BaseResponseObject();
		resObj.setResponseStatus(Boolean.FALSE);
		try{
			dao.update(map);
			resObj.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			resObj.setResponseCode("");
		}
			return resObj;
	}

	/**
	 * NOT_SUPPORTED suspends any surrounding transaction, so this read and the others below run
	 * without one.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public QuestionAnswer getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public Page getPageList(Map map) {
		return dao.getPageList(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public List<QuestionAnswer> getList(Map map) {
		return dao.getList(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public Integer getCount(Map map) {
		return dao.getCount(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public Integer getMaxScore(Map map) {
		return dao.getMaxScore(map);
	}
}
