/*
 * Service contract over check-email records that mirrors the DAO's queries, but create and update
 * return a BaseResponseObject and getCount returns a boxed Integer.
 */
package com.daldaro.ws.business.customer.check.service;

import com.comm.model.CustomerCheckEmail;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
* @description 收件邮箱验证表接口
*/

public interface CustomerCheckEmailService{
	public BaseResponseObject  create(Map paramMap);
	public BaseResponseObject  update(Map paramMap);
	public CustomerCheckEmail getById(Long id);
	public Page getPageList(Map paramMap);
	public List<CustomerCheckEmail> getList(Map paramMap);	
	public Integer getCount(Map paramMap);
}
