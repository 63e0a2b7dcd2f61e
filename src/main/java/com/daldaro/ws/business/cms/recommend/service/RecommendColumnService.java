/*
 * Declares the business operations behind the column endpoints: create and update report through a
 * BaseResponseObject, while lookup, paged list, list and count return data directly, each query
 * taking a filter map.
 */
package com.daldaro.ws.business.cms.recommend.service;

import com.comm.model.CmsRecommendColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendColumnService{
	
	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public CmsRecommendColumn getById(Long id);
	
	public  Page getPageList(Map paramMap);
	
	public  List<CmsRecommendColumn> getList(Map paramMap);

	public  Integer getCount(Map paramMap);


}
