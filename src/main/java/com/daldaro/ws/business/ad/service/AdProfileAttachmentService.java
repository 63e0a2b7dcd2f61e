/*
 * Contract for ad profile attachment records; since parameters arrive as an untyped Map, callers
 * and implementations must agree on key names that these signatures do not state.
 */
package com.daldaro.ws.business.ad.service;

import com.comm.model.AdProfileAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdProfileAttachmentService {
	
	public BaseResponseObject create(Map paramMap); 
	public BaseResponseObject update(Map paramMap);
	public AdProfileAttachment getById(Long id);
	public Page getPageList(Map paramMap);
	public List<AdProfileAttachment> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
