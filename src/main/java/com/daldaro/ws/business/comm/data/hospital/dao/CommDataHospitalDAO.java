/*
 * Declares the data-access contract for hospital records; writes and queries take their values or
 * criteria as an untyped Map.
 */
package com.daldaro.ws.business.comm.data.hospital.dao;

import com.comm.model.CommDataHospital;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	CommDataHospital getById(Long id);

	Page getPageList(Map paramMap);

	List<CommDataHospital> getList(Map paramMap);

	int getCount(Map paramMap);

}
