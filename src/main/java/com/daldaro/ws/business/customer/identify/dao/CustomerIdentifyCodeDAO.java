/*
 * Persistence contract for CustomerIdentifyCode records; it has no delete operation and adds
 * getGroupPageList, which also returns a Page.
 */
package com.daldaro.ws.business.customer.identify.dao;

import com.comm.model.CustomerIdentifyCode;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerIdentifyCodeDAO {
	Long create(Map model);
	void update(Map model);
	CustomerIdentifyCode getById(Long id);
	Page getPageList(Map model);
	List<CustomerIdentifyCode> getList(Map paramMap);
	int getCount(Map model);
	Page getGroupPageList(Map model);
}
