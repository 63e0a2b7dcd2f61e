/*
 * Declares service operations for hospital records; writes return a BaseResponseObject, and
 * getMapList returns a raw Map instead of the typed list that getList gives.
 */
package com.daldaro.ws.business.comm.data.hospital.service;

import com.comm.model.CommDataHospital;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CommDataHospital getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<CommDataHospital> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
	Map getMapList(Map paramMap);
	
	
}
