/*
 * Declares the medical title service: create and update report their outcome as a
 * BaseResponseObject, and reads fetch a CommDataMedicalTitle by id or query with a parameter map.
 */
package com.daldaro.ws.business.comm.data.medicaltitle.service;

import com.comm.model.CommDataMedicalTitle;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 
 * @类描述：业务接口:公用-业务数据-职称；
 */
public interface CommDataMedicalTitleService {

	public BaseResponseObject create(Map paramMap);

	public BaseResponseObject update(Map paramMap);

	public CommDataMedicalTitle getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CommDataMedicalTitle> getList(Map paramMap);

	public Integer getCount(Map paramMap);

	public Map getMapList(Map paramMap);
}
