/*
 * Declares the site template service: create and update take a parameter map and return a response
 * object, alongside lookup by id, paged, list and count queries.
 */
package com.daldaro.ws.business.site.tpl.service;

import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SiteTplService {
	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	SiteTpl getById(Long id);

	Page getPageList(Map paramMap);

	List<SiteTpl> getList(Map paramMap);

	Integer getCount(Map paramMap);

}
