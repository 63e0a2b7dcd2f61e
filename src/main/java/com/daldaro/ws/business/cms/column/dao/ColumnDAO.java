/*
 * Declares data-access operations for CmsColumn records; every method except getById takes its
 * parameters in a raw Map.
 */
package com.daldaro.ws.business.cms.column.dao;

import com.comm.model.CmsColumn;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 内容栏目DAO
 * Description: 内容栏目DAO
 */
public interface ColumnDAO {
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	CmsColumn getById(Long columnId);
	
	Page getPageList(Map paramMap);
	
	List<CmsColumn> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
