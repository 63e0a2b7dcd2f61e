/*
 * Declares service operations for hospital level records; create and update return a raw Map, and
 * getMapList also returns a Map.
 */
package com.daldaro.ws.business.comm.data.hospital.service;

import com.comm.model.CommDataHospitalLevel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalLevelService {

	Map create(Map paramMap);

	Map update(Map paramMap);

	CommDataHospitalLevel getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<CommDataHospitalLevel> getList(Map paramMap);
	
	Integer getCount(Map paramMap);
	
	Map getMapList(Map paramMap);
	

}
