/*
 * Declares data access for site profiles: create from a parameter map, update, fetch by id, and
 * page, list or count matching records.
 */
package com.daldaro.ws.business.site.profile.dao;

import com.comm.model.SiteProfile;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SiteProfileDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	SiteProfile getById(Long id);

	Page getPageList(Map paramMap);

	List<SiteProfile> getList(Map paramMap);

	int getCount(Map paramMap);
}
