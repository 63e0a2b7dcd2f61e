/*
 * Service layer for customer notes that reports write results through a BaseResponseObject instead
 * of throwing. Creating a note also inserts a matching trend record through the trends DAO, both
 * from one parameter map. The class-level transaction rolls back on any Exception. Read methods
 * that are marked NOT_SUPPORTED run outside a transaction, and the rest pass straight to the note
 * DAO.
 */
package com.daldaro.ws.business.customer.note.service.impl;

import com.daldaro.ws.business.customer.note.dao.CustomerNoteDAO;
import com.daldaro.ws.business.customer.note.service.CustomerNoteService;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.comm.model.CustomerNote;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerNoteService")
@Transactional(rollbackFor = Exception.class)
public class CustomerNoteServiceImpl implements CustomerNoteService {
	@Autowired
	CustomerNoteDAO dao;
	@Autowired
	CustomerTrendsDAO trendsDao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status starts as failed and becomes true only after every step of the try block
		// succeeds.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// Both inserts below read from the same map, so the later puts on it become columns of
			// the trend row.
			MapUtil.changeVisitSiteId(paramMap);
			Date currentDate = new Date();
			long currentTime = currentDate.getTime();
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentDateTime = sdf.format(currentDate);
			paramMap.put("publishTime", currentDateTime);
			// The current time in milliseconds becomes the note id and is reused below as the
			// trend's resourceId, which ties the trend row to this note.
			paramMap.put("noteId", currentTime);
			paramMap.put("noteId", currentTime);
			long noteId = dao.create(paramMap);
			paramMap.put("trendType", 4);
			paramMap.put("resourceId", currentTime);
			paramMap.put("opDate", currentDateTime);
			paramMap.put("trendName", paramMap.get("noteName"));
			paramMap.put("trendContent", paramMap.get("noteContent"));
			// This removes any "id" key so that it is not passed to the trend insert.
			paramMap.remove("id");
			trendsDao.create(paramMap);
			responseObject.setResponsePk(noteId);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseMessage("写笔记时异常");
			ex.printStackTrace();
			// The exception is caught here and never reaches the transaction proxy, so the
			// transaction must be marked rollback-only by hand to undo the note insert when the
			// trend insert fails.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// Exceptions are caught and reported through the response. Unlike create, this method
			// does not mark the transaction rollback-only.
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			// The finally block runs on success and on failure, so responseCode is always an empty
			// string.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED makes this read run without a transaction and suspends any transaction the
	 * caller already has.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerNote getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerNote> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public int getSearchCount(Map paramMap) {
		return dao.getSearchCount(paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		// The DAO works out its paging from "page" and "pageSize", so these two keys only reach
		// the SQL statements through the map.
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 5);
		return dao.getSearchPageList(paramMap);
	}

	
}
