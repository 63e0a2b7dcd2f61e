/*
 * Declares the customer article service: create and update return a BaseResponseObject, while
 * reads take a raw parameter Map and return one record, a Page, a List or a count.
 */
package com.daldaro.ws.business.customer.article.service;

import com.comm.model.CustomerArticle;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 类说明：接口类
 */


public interface CustomerArticleService{
	BaseResponseObject create(Map paramMap);
	BaseResponseObject update(Map paramMap);
	
	CustomerArticle getById(Long id);
	Page getPageList(Map paramMap);
	List<CustomerArticle> getList(Map paramMap);
	/**
	 * Boxed Integer, unlike getSearchCount's int, so callers must allow null.
	 */
	Integer getCount(Map paramMap);


	Page getSearchPageList(Map paramMap);
	List<CustomerArticle> getSearchList(Map paramMap);
	int getSearchCount(Map paramMap);
}
