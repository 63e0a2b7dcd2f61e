/*
 * Declares data-access operations for hospital level records; getCount returns a primitive int,
 * while the level service returns an Integer.
 */
package com.daldaro.ws.business.comm.data.hospital.dao;

import com.comm.model.CommDataHospitalLevel;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalLevelDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	CommDataHospitalLevel getById(Long id);

	Page getPageList(Map paramMap);

	List<CommDataHospitalLevel> getList(Map paramMap);

	int getCount(Map paramMap);

}
