/*
 * Service contract behind the follow-resource endpoints. The plain methods exchange
 * CustomerFollowResource objects, pages, counts and BaseResponseObject, while the methods ending
 * in 2, the map lookups and the relate queries return plain maps.
 */
package com.daldaro.ws.business.customer.follow.resource.service;

import com.comm.model.CustomerFollowResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerFollowResourceService {

	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	CustomerFollowResource getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerFollowResource> getList(Map paramMap);

	Integer getCount(Map paramMap);

	Map getCount2(Map paramMap);
	
	void delete(Map paramMap);

	Map getMapList(Map paramMap);
	
	Map create2(Map paramMap);
	
	Map update2(Map paramMap);
	
	Map delete2(Map paramMap);

	Map getMapById(Map paramMap);
	
	Map getRelatePeople(Map paramMap);
	
	Map getRelateResource(Map paramMap);
}
