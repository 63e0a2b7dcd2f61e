/*
 * Contract for creating and updating CaosCustomerAppeal records from an untyped parameter map, and
 * for reading one by id, a Page, a list or a count.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosCustomerAppeal;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCustomerAppealService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosCustomerAppeal getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosCustomerAppeal> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
