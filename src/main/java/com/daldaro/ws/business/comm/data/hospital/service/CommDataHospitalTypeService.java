/*
 * Declares service operations for hospital type records; create, update and getMapList all return
 * a raw Map rather than a typed result.
 */
package com.daldaro.ws.business.comm.data.hospital.service;

import com.comm.model.CommDataHospitalType;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalTypeService {

	Map create(Map paramMap);

	Map update(Map paramMap);

	CommDataHospitalType getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<CommDataHospitalType> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
	Map getMapList(Map paramMap);

}
