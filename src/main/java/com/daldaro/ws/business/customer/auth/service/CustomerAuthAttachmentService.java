/*
 * Declares the operations for customer auth attachments: create, update, lookup by id, paged list,
 * list and count, all taking loosely typed maps. It adds attachment creation, a map-shaped
 * listing, deletion and upload.
 */
package com.daldaro.ws.business.customer.auth.service;

import com.comm.model.CustomerAuthAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerAuthAttachmentService
{
	public abstract BaseResponseObject create(Map paramMap);

	public abstract BaseResponseObject update(Map paramMap);

	public abstract CustomerAuthAttachment getById(Long paramLong);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerAuthAttachment> getList(Map paramMap);

	public abstract Integer getCount(Map paramMap);

	public abstract BaseResponseObject createAuthAttachment(Map paramMap);
	
	public abstract Map getMapList(Map paramMap);
	
	public abstract BaseResponseObject delete(Map paramMap);
	
	/**
	 * Upload returns a plain Map rather than a BaseResponseObject, so callers read its result by
	 * key.
	 */
	public abstract Map upload(Map paramMap);
}
