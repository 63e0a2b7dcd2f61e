/*
 * Declares the property service: create and update report their outcome as a map, plain reads
 * return beans, pages or counts, and getMapList and getMapById wrap matching rows in a status map.
 */
package com.daldaro.ws.business.comm.data.property.service;

import com.comm.model.CommDataProperty;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 
 * @类描述：业务接口:公用-组-属性；
 */
public interface CommDataPropertyService {

	public Map create(Map paramMap);

	public Map update(Map paramMap);

	public CommDataProperty getById(Long id);

	public Page getPageList(Map paramMap);

	public List<CommDataProperty> getList(Map paramMap);

	public Integer getCount(Map paramMap);

	public Map getMapList(Map paramMap);

	public Map getMapById(Map paramMap);
}
