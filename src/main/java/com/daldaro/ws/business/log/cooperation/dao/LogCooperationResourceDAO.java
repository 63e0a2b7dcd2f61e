/*
 * Declares the data-access operations for cooperation resource log records. Each query is driven
 * by a parameter Map.
 */
package com.daldaro.ws.business.log.cooperation.dao;

import com.comm.model.LogCooperationResource;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCooperationResourceDAO {

	/**
	 * Returns the key of the inserted record as a Long.
	 */
	Long create(Map paramMap);

	void update(Map paramMap);

	LogCooperationResource getById(Long id);

	Page getPageList(Map paramMap);

	List<LogCooperationResource> getList(Map paramMap);

	int getCount(Map paramMap);
}
