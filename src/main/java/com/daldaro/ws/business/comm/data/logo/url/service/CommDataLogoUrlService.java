/*
 * Declares the logo URL operations that the REST resource delegates to, taking loosely typed Map
 * parameters and returning a model, a list, a count, a Page or a response map.
 */
package com.daldaro.ws.business.comm.data.logo.url.service;

import com.comm.model.CommDataLogoUrl;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataLogoUrlService {
	public BaseResponseObject create(Map param);
	public BaseResponseObject update(Map param);
	public CommDataLogoUrl getById(Long pk_int);
	public Page getPageList(Map param);
	public List<CommDataLogoUrl> getList(Map param);
	public Integer getCount(Map param);
	public Map create2(Map param);
	public Map delete(Map param);
	public Map getMapList(Map param);
}
