/*
 * Declares region persistence: create returns the new key, update writes changes, and every lookup
 * except getById takes an untyped criteria map and returns regions, a page or a count.
 */
package com.daldaro.ws.business.comm.data.region.dao;

import com.comm.model.CommDataRegion;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataRegionDAO {
	public Long create(Map paramMap);
	public void update(Map paramMap);
	public CommDataRegion getById(Long id);
	public Page getPageList(Map paramMap);
	public List<CommDataRegion> getList(Map paramMap);
	public int getCount(Map paramMap);
	public List<CommDataRegion> getListByParam(Map paramMap);
	public List<CommDataRegion> getRegionList(Map paramMap);
}
