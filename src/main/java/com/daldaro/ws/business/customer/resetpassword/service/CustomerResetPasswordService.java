/*
 * Declares the service contract for customer reset-password records: create and update take a
 * parameter map and return a response object, while the reads return one record by id, a page, a
 * list or a count.
 */
package com.daldaro.ws.business.customer.resetpassword.service;

import com.comm.model.CustomerResetPassword;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerResetPasswordService {
	
	public BaseResponseObject create(Map o);
	
	public BaseResponseObject update(Map o);
	
	public CustomerResetPassword getById(java.lang.Long id);
	
    public Page getPageList(Map o);
	
	public List<CustomerResetPassword> getList(Map o);
	
    public Integer getCount(Map o);

}
