/*
 * Data-access contract for customer fund rows, with filters passed as maps; create returns a Long
 * id that the service reports as the response primary key.
 */
package com.daldaro.ws.business.customer.fund.dao;

import com.comm.model.CustomerFund;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 会员状况DAO接口，实现会员状况数据原子操作方法
 */
public interface CustomerFundDAO {

	Long create(Map paramMap);

	void delete(Map paramMap);

	void update(Map paramMap);

	CustomerFund getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerFund> getList(Map paramMap);

	int getCount(Map paramMap);
}
