/*
 * Declares the site profile service: create and update take a parameter map and answer with a
 * response object, while reads return one profile by id, a page, a list or a count.
 */
package com.daldaro.ws.business.site.profile.service;

import com.comm.model.SiteProfile;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SiteProfileService {
	BaseResponseObject create(Map paramMap);

	BaseResponseObject update(Map paramMap);

	SiteProfile getById(Long id);

	Page getPageList(Map paramMap);

	List<SiteProfile> getList(Map paramMap);

	Integer getCount(Map paramMap);
}
