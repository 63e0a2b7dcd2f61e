/*
 * Declares the attachment document service: create and update take loose parameter maps and return
 * a response object, while lookups return a single row, a page, a list, a count, or an
 * unrecommended-items map.
 */
package com.daldaro.ws.business.cms.doc.service;

import com.comm.model.CmsDocAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DocAttachmentService {

	public BaseResponseObject create(Map paramMap);
	
	public BaseResponseObject update(Map paramMap);
	
	public CmsDocAttachment getById(final Long id);

	public Page getPageList(Map paramMap);
	
	public List<CmsDocAttachment> getList(Map paramMap);
	
	public Integer getCount(Map paramMap);
	
	/**
     * 未推荐查询
	 * @return 含 total 与 rows 的结果
     */
	HashMap<String, Object> queryByUnReCommend(Map paramaterMap);
}
