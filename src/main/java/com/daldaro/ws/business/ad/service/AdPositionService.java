/*
 * Contract for ad position records: create, update and queries driven by a parameter Map, plus
 * getMapList.
 */
package com.daldaro.ws.business.ad.service;

import com.comm.model.AdPosition;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdPositionService {
	
	public BaseResponseObject create(Map paramMap); 
	public BaseResponseObject update(Map paramMap);
	public AdPosition getById(Long id);
	public Page getPageList(Map paramMap);
	public List<AdPosition> getList(Map paramMap);
	public Integer getCount(Map paramMap);
	/**
	 * Unlike getList, this returns a raw Map rather than typed records.
	 */
	public Map getMapList(Map paramMap);
}
