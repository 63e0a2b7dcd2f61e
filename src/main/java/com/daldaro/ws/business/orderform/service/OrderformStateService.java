/*
 * Declares create, update, lookup, paging and counting for OrderformState records; all but getById
 * take an untyped Map whose keys the implementation defines.
 */
package com.daldaro.ws.business.orderform.service;

import com.comm.model.OrderformState;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface OrderformStateService {

	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public OrderformState  getById(Long id);
	public Page getPageList(Map paramMap);
	public List<OrderformState> getList(Map paramMap);
	public Integer getCount(Map paramMap);

}
