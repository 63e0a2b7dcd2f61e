/*
 * Declares data-access operations for hospital type records, each taking a raw Map of parameters
 * except getById, which takes a Long.
 */
package com.daldaro.ws.business.comm.data.hospital.dao;

import com.comm.model.CommDataHospitalType;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalTypeDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	CommDataHospitalType getById(Long id);

	Page getPageList(Map paramMap);

	List<CommDataHospitalType> getList(Map paramMap);

	int getCount(Map paramMap);

}
