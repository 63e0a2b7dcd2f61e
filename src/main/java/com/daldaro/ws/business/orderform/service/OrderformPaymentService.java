/*
 * Declares payment operations for order forms; every method except getById takes an untyped
 * parameter Map, and getById takes a Long key.
 */
package com.daldaro.ws.business.orderform.service;

import com.comm.model.OrderformPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface OrderformPaymentService {

	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public OrderformPayment getById(Long id);

	public Page getPageList(Map paramMap);

	public List<OrderformPayment> getList(Map paramMap);

	public Integer getCount(Map paramMap);

	/**
	 * The three Alipay-named operations share one shape: a raw Map goes in and a
	 * BaseResponseObject comes back.
	 */
	public BaseResponseObject update_pay_by_alipay(Map paramMap);

	public BaseResponseObject update_alipay_notify(Map paramMap);

	public BaseResponseObject update_alipay_return(Map paramMap);

}
