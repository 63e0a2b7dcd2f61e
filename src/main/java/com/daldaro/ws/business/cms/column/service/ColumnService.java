/*
 * Declares service operations for CmsColumn records; create and update return a
 * BaseResponseObject, and getCount returns a boxed Integer rather than int.
 */
package com.daldaro.ws.business.cms.column.service;

import com.comm.model.CmsColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 内容栏目服务接口
 * Description: 内容栏目服务接口
 */
public interface ColumnService {
	BaseResponseObject create(Map paramMap);
	
	BaseResponseObject update(Map paramMap);
	
	CmsColumn getById(Long columnId);
	
	Page getPageList(Map paramMap);
	
	List<CmsColumn> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
}
