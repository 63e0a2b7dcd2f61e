/*
 * Declares the data-access contract for customer messages: creating and updating records from
 * parameter maps, and reading them by id, as a page, as a list or as counts.
 */
package com.daldaro.ws.business.customer.message.dao;

import com.comm.model.CustomerMessage;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerMessageDAO {
	public abstract Long create(Map paramMap);

	public abstract void update(Map paramMap);

	public abstract CustomerMessage getById(Long paramLong);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerMessage> getList(Map paramMap);

	public abstract int getCount(Map paramMap);

	public abstract int getSpecialCount(Map paramMap);
}
