/*
 * Declares data access for site templates, with map-driven create, update, paging, listing and
 * counting, plus a method that renders a template to HTML and publishes it.
 */
package com.daldaro.ws.business.site.tpl.dao;

import com.comm.model.SiteTpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SiteTplDAO {

	Long create(Map paramMap);

	void update(Map paramMap);

	SiteTpl getById(Long id);

	Page getPageList(Map paramMap);

	List<SiteTpl> getList(Map paramMap);

	int getCount(Map paramMap);

	void generateFile(Map data, SiteTpl siteTpl, String htmlPath, String ftpDirectory);
}
