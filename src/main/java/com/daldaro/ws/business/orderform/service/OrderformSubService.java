/*
 * Declares the same six-operation contract as OrderformStateService for OrderformSub records: two
 * writes returning BaseResponseObject, then lookup by Long id, a Page, a List and a count.
 */
package com.daldaro.ws.business.orderform.service;

import com.comm.model.OrderformSub;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface OrderformSubService {

	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public OrderformSub  getById(Long id);
	public Page getPageList(Map paramMap);
	public List<OrderformSub> getList(Map paramMap);
	public Integer getCount(Map paramMap);

}
