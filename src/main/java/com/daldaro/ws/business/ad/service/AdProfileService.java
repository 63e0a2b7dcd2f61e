/*
 * Contract for ad profile records; getList, getPageList and getCount each take a parameter Map and
 * return typed records, a Page or an Integer.
 */
package com.daldaro.ws.business.ad.service;

import com.comm.model.AdProfile;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdProfileService {
	
	public BaseResponseObject create(Map paramMap); 
	public BaseResponseObject update(Map paramMap);
	public AdProfile getById(Long id);
	public Page getPageList(Map paramMap);
	public List<AdProfile> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
