/*
 * Contract for creating and updating CaosCustomerPayment records from an untyped map, and for
 * reading one by id, a Page, a list or a count.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosCustomerPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerPaymentService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosCustomerPayment getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosCustomerPayment> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
