/*
 * Declares the data-access contract for hospital attachment records: creation, update, lookup by
 * Long key, and Map-filtered paged, listed and counted queries.
 */
package com.daldaro.ws.business.comm.data.hospital.dao;

import com.comm.model.CommDataHospitalAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalAttachmentDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	CommDataHospitalAttachment getById(Long id);

	Page getPageList(Map paramMap);

	List<CommDataHospitalAttachment> getList(Map paramMap);

	int getCount(Map paramMap);

}
