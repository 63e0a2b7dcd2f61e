/*
 * Declares operations on customer review attachments, split into typed reads that return models,
 * lists, counts or a Page, and Map-in, Map-out calls for writes and map-based reads.
 */
package com.daldaro.ws.business.customer.review.insite.service;

import com.comm.model.CustomerReviewAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerReviewAttachmentService {
	public abstract CustomerReviewAttachment getById(Long paramLong);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerReviewAttachment> getList(Map paramMap);

	public abstract Integer getCount(Map paramMap);

	public abstract Map create(Map paramMap);

	public abstract Map update(Map paramMap);
	
	public abstract Map getMapList(Map paramMap);
	
	public abstract Map getMapById(Map paramMap);
	
	/**
	 * Deletion is keyed through the parameter map, unlike getById, which takes a bare Long.
	 */
	public abstract Map deleteById(Map paramMap);
}
