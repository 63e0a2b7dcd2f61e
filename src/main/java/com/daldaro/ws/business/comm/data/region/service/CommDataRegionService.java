/*
 * Declares the region business operations: writes return a status response object, queries return
 * regions, a page or a count, getMapList returns a response as a map, and getTreeRegions nests a
 * flat list into trees.
 */
package com.daldaro.ws.business.comm.data.region.service;

import com.daldaro.ws.business.comm.data.region.entity.RegionTreeNode;
import com.comm.model.CommDataRegion;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CommDataRegionService {
	public BaseResponseObject create(Map paramMap);
	public BaseResponseObject update(Map paramMap);
	public CommDataRegion getById(Long id);
	public Page getPageList(Map paramMap);
	public List<CommDataRegion> getList(Map paramMap);
	public Integer getCount(Map paramMap);
	public List<CommDataRegion> getListByParam(Map paramMap);
	public List<CommDataRegion> getRegionList(Map paramMap);
	public Map getMapList(Map paramMap);
	
	public List<RegionTreeNode> getTreeRegions(List<CommDataRegion> list,String rootLevel);
}
