/*
 * Contract for creating and updating CaosOrganizationLevel records from an untyped map, and for
 * reading one by id, a Page, a list or a count.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosOrganizationLevel;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CaosOrganizationLevelService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosOrganizationLevel getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosOrganizationLevel> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
