/*
 * Declares the business operations behind the recommend endpoints: create, update, lookup,
 * filtered queries, delete by id, a truncate named updateTruncate, a count by column and reference
 * ids, and a list returned as a Map.
 */
package com.daldaro.ws.business.cms.recommend.service;

import com.comm.model.CmsRecommend;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendService {
	
	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public CmsRecommend getById(Long id);
	
	public  Page getPageList(Map paramMap);
	
	public  List<CmsRecommend> getList(Map paramMap);

	public  Integer getCount(Map paramMap);

	public void delete(long id);

	public  BaseResponseObject updateTruncate();

	public  int getCountByColumnIdAndRefId(Map paramMap);
	
	public  Map getMapList(Map paramMap);
}
