/*
 * Declares order form operations: writes return a BaseResponseObject, while reads return Orderform
 * records, a Page or a count, each filtered by a raw Map.
 */
package com.daldaro.ws.business.orderform.service;

import com.comm.model.Orderform;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface OrderformService {

	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	/**
	 * Takes the same raw Map input as update.
	 */
	public BaseResponseObject updateSingleOrder(Map paramMap);
	public Orderform  getById(Long id);
	public Page getPageList(Map paramMap);
	public List<Orderform> getList(Map paramMap);
	public Integer getCount(Map paramMap);
	public BaseResponseObject updateCancel(Map paramMap); // 取消订单
	
}
