/*
 * Declares the customer auth process operations that CustomerAuthProcessResource delegates to one
 * for one: create and update return a response object, and there is a lookup by id plus paged,
 * full and counted listings filtered by a map.
 */
package com.daldaro.ws.business.customer.auth.service;

import com.comm.model.CustomerAuthProcess;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerAuthProcessService
{
	public abstract BaseResponseObject create(Map paramMap);

	public abstract BaseResponseObject update(Map paramMap);

	public abstract CustomerAuthProcess getById(Long paramLong);

	public abstract Page getPageList(Map paramMap);

	public abstract List<CustomerAuthProcess> getList(Map paramMap);

	public abstract Integer getCount(Map paramMap);

}
