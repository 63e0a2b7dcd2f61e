/*
 * Contract for customer records, with the same map-driven create, update and query methods plus an
 * email lookup, a login call returning a response object, and several getters that return untyped
 * maps.
 */
package com.daldaro.ws.business.caos.service;

import com.comm.model.CaosCustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 用户重要信息表
 * 
 */
public interface CaosCustomerBaseinfoService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CaosCustomerBaseinfo getById(Long id);

	Page getPageList(Map paramMap);

	List<CaosCustomerBaseinfo> getList(Map paramMap);

	Integer getCount(Map paramMap);

	CaosCustomerBaseinfo getByEmail(Map paramMap);

	BaseResponseObject login(Map paramMap);

	Map getMapById(Map paramMap);

	Map getMapByCaosId(Map paramMap);
	
	Map getMapByIdAndName(Map paramMap);

	/**
	 * The parameter here is a String despite its name, unlike the map-taking sibling above.
	 */
	Map getMapByIdAndName2(String paramMap);

	Map getMapById2(String string);
	
	BaseResponseObject create_(Map paramMap);

}
