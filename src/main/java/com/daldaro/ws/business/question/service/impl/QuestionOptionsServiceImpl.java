/*
 * Spring service for QuestionOptions records that forwards to QuestionOptionsDAO. Writes use the
 * class-level transaction setting with rollback on any Exception, while each read method is marked
 * NOT_SUPPORTED and so runs outside a transaction. Create and update catch any Exception and
 * report failure through the status flag and message of the returned BaseResponseObject.
 */
package com.daldaro.ws.business.question.service.impl;

import com.daldaro.ws.business.question.dao.QuestionOptionsDAO;
import com.daldaro.ws.business.question.service.QuestionOptionsService;
import com.comm.model.QuestionOptions;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("questionOptionsService")
@Transactional(rollbackFor = Exception.class)
public class QuestionOptionsServiceImpl implements QuestionOptionsService{

	@Autowired
	QuestionOptionsDAO dao;

	@Override
	public BaseResponseObject create(Map map) {
		BaseResponseObject resObj = new BaseResponseObject();
		resObj.setResponseStatus(Boolean.FALSE);
		try{
			// The DAO's create result becomes the response key, and the map reaches the DAO with
			// no id added here.
			resObj.setResponsePk(dao.create(map));
			resObj.setResponseStatus(Boolean.TRUE);
		}catch(Exception e){
			e.printStackTrace();
			resObj.setResponseMessage("create error");
		}finally{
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
			// On failure the status stays false as set earlier and a message is recorded; the
			// exception is not rethrown.
			e.printStackTrace();
			resObj.setResponseMessage("update error");
		}finally{
			resObj.setResponseCode("");
		}
			return resObj;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public QuestionOptions getById(Long id) {
		return dao.getById(id);
	}

	/**
	 * Paging parameters are whatever the map already holds, since this method adds none.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public Page getPageList(Map map) {
		return dao.getPageList(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public List<QuestionOptions> getList(Map map) {
		return dao.getList(map);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED) 
	@Override
	public Integer getCount(Map map) {
		return dao.getCount(map);
	}
}
