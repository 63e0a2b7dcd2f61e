/*
 * Implements the article service. Creating an article writes an article row, a body row and a
 * trend entry in one transaction, while reads pass straight to the article DAO. All three writes
 * share one mutable parameter map, and each step adds the keys the next DAO needs, so the order of
 * puts and calls matters. Search count and search paging build a SqlCondition from the keyword
 * instead of passing the map on. Errors in create and update are caught and reported in a
 * BaseResponseObject with a false status.
 */
package com.daldaro.ws.business.customer.article.service.impl;

import com.daldaro.ws.business.customer.article.body.dao.CustomerArticleBodyDAO;
import com.daldaro.ws.business.customer.article.dao.CustomerArticleDAO;
import com.daldaro.ws.business.customer.article.service.CustomerArticleService;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.comm.model.CustomerArticle;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
import com.comm.util.generic.dao.condition.SqlCondition;
import com.comm.util.generic.dao.condition.SqlConditionFactory;
import com.comm.util.generic.dao.condition.SqlMapCondition;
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

/**
 * 类说明：接口实现类
 */
@Service(value = "customerArticleService")
@Transactional(rollbackFor=Exception.class)
public class CustomerArticleServiceImpl implements CustomerArticleService{

	@Autowired
	CustomerArticleDAO dao;
	
	@Autowired
	CustomerArticleBodyDAO bodyDao;
	
	@Autowired
	CustomerTrendsDAO trendsDao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status starts as failure, so any exception before the end of the try block leaves it
		// false.
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			MapUtil.changeVisitSiteId(paramMap);
			
			Date currentDate = new Date();
			// This millisecond timestamp serves as the article's articleId, the body's articleId
			// and the trend's resourceId, which ties the three rows together.
			long currentTime = currentDate.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentDateTime = sdf.format(currentDate);
			
			paramMap.put("createTime", currentDateTime);
			paramMap.put("publishTime", currentDateTime);
			paramMap.put("articleId", currentTime);
			paramMap.put("articleName", paramMap.get("articleTitle"));
			
			// The key returned here, not currentTime, becomes the response's pk.
			Long articleId = this.dao.create(paramMap);
			
			paramMap.put("modifyTime", currentDateTime);
			paramMap.put("articleId", currentTime);
		    this.bodyDao.create(paramMap);
		    
			paramMap.put("trendType", 2);
			paramMap.put("resourceId", currentTime);
			paramMap.put("opDate", currentDateTime);
			paramMap.put("trendName", paramMap.get("articleTitle"));
			paramMap.put("trendContent", paramMap.get("articleBody"));
			this.trendsDao.create(paramMap);
			
			responseObject.setResponsePk(articleId);
			responseObject.setResponseStatus(Boolean.TRUE);
			
		}catch (Exception ex) {
			// The exception is caught here, so the class-level rollbackFor would not fire. Marking
			// the transaction rollback-only undoes the article and body rows already written.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("publish error");
			ex.printStackTrace();
		}
		
		return responseObject;
	}
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// Only the article row is updated; the body and trend rows are left as they are.
			this.dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("update error");
			ex.printStackTrace();
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED runs this read outside any transaction and suspends a caller's transaction if
	 * one is active.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerArticle getById(Long id) {
		return this.dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return this.dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerArticle> getList(Map paramMap) {
		return this.dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return this.dao.getCount(paramMap);
	}


	/**
	 * This method has no annotation of its own, so this read joins the class-level transaction.
	 */
	@Override
	public List<CustomerArticle> getSearchList(Map paramMap) {
		return this.dao.getSearchList(paramMap);
	}
	@Override
	public int getSearchCount(Map paramMap) {
		SqlCondition sc = SqlConditionFactory.getInstance();
		// A missing or empty keyword becomes an empty string, so a LIKE condition on art.tag_name
		// is added in every case.
		String keyword = ObjectUtils.isNullOrEmpty(paramMap.get("keyword")) ? "" : paramMap.get("keyword").toString();
		sc.addCondition("art.tag_name", keyword, SqlMapCondition.Sign.LIKE);
		return this.dao.getSearchCount(sc);
	}
	@Override
	public Page getSearchPageList(Map paramMap) {
		// page and pageSize are required. A missing key throws NullPointerException and a
		// non-numeric value throws NumberFormatException, and neither is caught here.
		int page = Integer.valueOf(paramMap.get("page").toString());
		int pageSize = Integer.valueOf(paramMap.get("pageSize").toString());
		SqlCondition sc = SqlConditionFactory.getInstance();
		String keyword = ObjectUtils.isNullOrEmpty(paramMap.get("keyword")) ? "" : paramMap.get("keyword").toString();
		sc.addCondition("art.tag_name", keyword, SqlMapCondition.Sign.LIKE);
		// Passing null for orderBy and ascOrDesc leaves ordering to selectPage; the DAO's own
		// getSearchPageList is not used.
		return this.dao.selectPage(sc, null, null, page, pageSize);
	}

}
