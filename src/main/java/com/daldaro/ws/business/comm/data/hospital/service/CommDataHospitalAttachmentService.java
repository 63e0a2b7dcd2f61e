/*
 * Declares service operations for hospital attachment records; create and update return a
 * BaseResponseObject, while reads return a model object, a Page, a list or an Integer count.
 */
package com.daldaro.ws.business.comm.data.hospital.service;

import com.comm.model.CommDataHospitalAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataHospitalAttachmentService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CommDataHospitalAttachment getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<CommDataHospitalAttachment> getList(Map paramMap);
	
	Integer getCount(Map paramMap);

}
