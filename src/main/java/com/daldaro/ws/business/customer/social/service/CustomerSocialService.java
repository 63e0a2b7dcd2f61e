/*
 * Declares the CustomerSocial service: single, list, page and count lookups return raw results,
 * while create, update, delete and both getMap methods return response maps.
 */
package com.daldaro.ws.business.customer.social.service;

import com.comm.model.CustomerSocial;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerSocialService {

	CustomerSocial getById( Long id );
	Page getPageList( Map PARAM_MAP );
	List<CustomerSocial> getList( Map PARAM_MAP );
	Integer getCount( Map PARAM_MAP );
	Map create( Map PARAM_MAP );
	Map update( Map PARAM_MAP );
	Map delete( Map PARAM_MAP );
	Map getMapList( Map PARAM_MAP );
	Map getMapById( Map PARAM_MAP );
}
