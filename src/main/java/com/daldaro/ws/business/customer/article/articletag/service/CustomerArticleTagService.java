/*
 * Declares the tag service contract, shaped like the article resource service: map-based create
 * and update return BaseResponseObject, and reads return tags, a Page or an Integer.
 */
package com.daldaro.ws.business.customer.article.articletag.service;

import com.comm.model.CustomerArticleTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerArticleTagService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CustomerArticleTag getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerArticleTag> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
