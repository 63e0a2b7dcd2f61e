/*
 * Declares map-driven persistence operations for customer check-email records: create returns the
 * new Long id, and the queries return one entity, a Page, a list or a count.
 */
package com.daldaro.ws.business.customer.check.dao;

import com.comm.model.CustomerCheckEmail;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
* @description 收件邮箱验证表接口
*/
public interface CustomerCheckEmailDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	CustomerCheckEmail getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerCheckEmail> getList(Map paramMap);

	int getCount(Map paramMap);
}
