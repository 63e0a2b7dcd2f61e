/*
 * Declares map-driven data access for OrderformPayment records: create and update take a parameter
 * map, and reads fetch by id, page, list or count.
 */
package com.daldaro.ws.business.orderform.dao;

import com.comm.model.OrderformPayment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface OrderformPaymentDAO
{
	public Long create(Map map);
	public void update(Map map);
	public OrderformPayment getById(Long id);
	public Page getPageList(Map map);
	
	public List<OrderformPayment> getList(Map map);
	public int getCount(Map countMap);
}
