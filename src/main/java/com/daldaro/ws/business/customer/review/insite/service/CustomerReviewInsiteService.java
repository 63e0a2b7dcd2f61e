/*
 * Declares operations on in-site customer reviews with two write paths: create and update return a
 * BaseResponseObject, while create2 and update2 return a raw Map; reads come typed, Map-based or
 * as a reply list.
 */
package com.daldaro.ws.business.customer.review.insite.service;

import com.comm.model.CustomerReviewInsite;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerReviewInsiteService {
	public abstract BaseResponseObject create(Map paramMap);

	public abstract BaseResponseObject update(Map paramMap);

	public abstract CustomerReviewInsite getById(Long paramLong);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerReviewInsite> getList(Map paramMap);

	public abstract Integer getCount(Map paramMap);

	public abstract List getReplyList(Map paramMap);
	
	public abstract Map create2(Map paramMap);
	
	public abstract Map update2(Map paramMap);
	
	public abstract Map getMapList(Map paramMap);
	
	public abstract Map getMapById(Map paramMap);
	
	/**
	 * Unlike the other reads, it receives an already built result list plus two maps instead of
	 * querying from parameters alone.
	 */
	public abstract List getUpViews(List responseData, Map paramMap, Map dataMap);
	
	public abstract Map delete(Map paramMap);
}
