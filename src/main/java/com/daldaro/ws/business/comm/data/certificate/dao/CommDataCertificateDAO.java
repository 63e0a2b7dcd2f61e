package com.daldaro.ws.business.comm.data.certificate.dao;

import com.comm.model.CommDataCertificate;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataCertificateDAO {
	
	/**
	 * Save an object.
	 * @param paramMap
	 * @return Long
	 */
	public Long create(Map paramMap);
	
	/**
	 * Update an object.
	 * 
	 * @param paramMap
	 */
	public void update(Map paramMap);

	/**
	 * Get an object by unique id.
	 * @param id unique identity of obj.
	 * @return CommDataCertificate
	 */
	public CommDataCertificate getById(Long id);
	
	/**
	 * Get object list by pagination parameters.
	 * @param paramMap pagination parameter.
	 * @return Page 
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * Get object list by query condition.
	 * @param paramMap query condition.
	 * @return List<CommDataCertificate>.
	 */
	public List<CommDataCertificate> getList(Map paramMap);
	
	/**
	 * Get count by query condition.
	 * @param paramMap query condition.
	 * @return int.
	 */
	public int getCount(Map paramMap);

	public List<CommDataCertificate> queryByUnReCommend(Map paramMap);
	
	int queryByUnReCommendCount(Map paramMap);
	
}
