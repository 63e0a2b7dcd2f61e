/*
 * Contract for organization records, where create and update take an untyped parameter map and
 * return a response object, and reads return one record by id, a page, a list or a count.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosCommOrganization;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosCommOrganizationService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosCommOrganization getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosCommOrganization> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
