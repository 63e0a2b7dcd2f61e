/*
 * Declares service operations for customer continuing-education records in two result styles. One
 * style returns BaseResponseObject, entity, Page, list or count results. The other returns plain
 * maps from create2, update2, getMapList, getMapById and delete.
 */
package com.daldaro.ws.business.customer.Continuingeducation.service;

import com.comm.model.CustomerContinuingEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerContinuingEducationService {

	@SuppressWarnings("rawtypes")
	public abstract BaseResponseObject create(Map paramMap);

	public abstract BaseResponseObject update(Map paramMap);

	public abstract CustomerContinuingEducation getById(Long id);

	@SuppressWarnings("rawtypes")
	public abstract Page getPageList(Map paramMap);
	
	@SuppressWarnings("rawtypes")
	public abstract List<CustomerContinuingEducation> getList(Map paramMap);

	@SuppressWarnings("rawtypes")
	public abstract Integer getCount(Map paramMap);

	/**
	 * Map-returning counterpart to create; the map's keys are set by the implementation.
	 */
	public abstract Map create2(Map paramMap);
	
	public abstract Map update2(Map paramMap);
	
	@SuppressWarnings("rawtypes")
	public abstract Map getMapList(Map paramMap);
	
	@SuppressWarnings("rawtypes")
	public abstract Map getMapById(Map paramMap);
	
	/**
	 * The only delete in this interface, and it exists only in the map-returning style.
	 */
	@SuppressWarnings("rawtypes")
	public abstract Map delete(Map paramMap);
}
