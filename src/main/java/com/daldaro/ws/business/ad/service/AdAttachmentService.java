/*
 * Contract for ad attachment records; writes and multi-record reads take a raw Map of parameters,
 * while lookup by id takes a Long.
 */
package com.daldaro.ws.business.ad.service;

import com.comm.model.AdAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdAttachmentService {
	
	public BaseResponseObject create(Map paramMap); 
	public BaseResponseObject update(Map paramMap);
	public AdAttachment getById(Long id);
	public Page getPageList(Map paramMap);
	public List<AdAttachment> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
