/*
 * Contract for ad position profile records: writes return a BaseResponseObject, and reads return
 * one record, a Page, a List or an Integer count.
 */
package com.daldaro.ws.business.ad.service;

import com.comm.model.AdPositionProfile;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface AdPositionProfileService {
	
	public BaseResponseObject create(Map paramMap); 
	public BaseResponseObject update(Map paramMap);
	public AdPositionProfile getById(Long id);
	public Page getPageList(Map paramMap);
	public List<AdPositionProfile> getList(Map paramMap);
	public Integer getCount(Map paramMap);
}
