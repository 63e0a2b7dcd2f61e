/*
 * Implements region business logic on top of the DAO. Writes run in the class-level transaction
 * and turn any failure into a response with status false and an error message instead of throwing;
 * reads opt out of transactions and pass the map straight through. getTreeRegions links a flat
 * region list into trees by parent id, with nodes at a requested level as roots.
 */
package com.daldaro.ws.business.comm.data.region.service.impl;

import com.daldaro.ws.business.comm.data.region.dao.CommDataRegionDAO;
import com.daldaro.ws.business.comm.data.region.entity.RegionTreeNode;
import com.daldaro.ws.business.comm.data.region.service.CommDataRegionService;
import com.comm.model.CommDataRegion;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("commDataRegionService")
@Transactional(rollbackFor = Exception.class)
public class CommDataRegionServiceImpl implements CommDataRegionService {

	@Autowired
	CommDataRegionDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and only becomes true after the DAO call returns, so the finally
		// block can tell success from failure.
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		finally {
			// Runs after both success and a caught exception; only on failure are the code and
			// "create error" message filled in.
			if(!responseObject.getResponseStatus()) {
				responseObject.setResponseCode("");
				responseObject.setResponseMessage("create error");
			}
		}
		return responseObject;
	}
	
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		finally {
			if(!responseObject.getResponseStatus()) {
				responseObject.setResponseCode("");
				responseObject.setResponseMessage("update error");
			}
		}
		return responseObject;
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CommDataRegion getById(Long id) {
		return dao.getById(id);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataRegion> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataRegion> getListByParam(Map paramMap) {
		return dao.getListByParam(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CommDataRegion> getRegionList(Map paramMap) {
		return dao.getRegionList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		// responseCode 
		// responseMessage
		// responsePk
		// responseData
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			List<Map> respList = new ArrayList<Map>();
			List<CommDataRegion> data_list = dao.getList(paramMap);
			if(!CollectionUtils.isEmpty(data_list)) {
				for(CommDataRegion bo : data_list) {
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			Map responseData = new HashMap();
			// An empty result still counts as success: status true, message "NO DATA" and a
			// responseData map with no data_list key.
			if(!CollectionUtils.isEmpty(respList))
				responseData.put("data_list", respList);
			else
				responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		// The caller receives the response object's bean properties as a map, not the object
		// itself.
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public List<RegionTreeNode> getTreeRegions(List<CommDataRegion> list,String rootLevel) {
		// Returns an empty list, never null, when the input is null or empty.
		List<RegionTreeNode> treeRegions = new ArrayList<RegionTreeNode>();
		try {
			RegionTreeNode root = null;
			Map<String,RegionTreeNode> regionsMap = new HashMap<String, RegionTreeNode>();
			if(list!=null&&list.size()>0){
				for(CommDataRegion region : list){
					RegionTreeNode treeRegion = new RegionTreeNode();
					// toString needs a non-null parentId and regionId; a null throws, the catch
					// below swallows it, and the roots gathered so far are returned, none if this
					// pass fails. A duplicate regionId keeps only the last node.
					treeRegion.setParentId(region.getParentId().toString());
					treeRegion.setRegionId(region.getRegionId().toString());
					treeRegion.setRegionName(region.getRegionName());
					treeRegion.setTreeLevel(region.getTreeLevel());
					regionsMap.put(region.getRegionId().toString(), treeRegion);
				}

				// nodes at rootLevel become roots, the others are attached to their parent
				for(CommDataRegion region : list){
					RegionTreeNode node = regionsMap.get(region.getRegionId().toString());
					if(rootLevel.equals(region.getTreeLevel())){
						treeRegions.add(node);
					}else{
						RegionTreeNode r = regionsMap.get(node.getParentId());
						// A non-root node whose parent is absent from the list is attached nowhere
						// and does not appear in the result.
						if(r!=null){
							r.addChild(node);
						}
					}
				}
				System.out.println("--------------"+treeRegions.size());
				return treeRegions;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return treeRegions;
	}

	public static void main(String[] args) {
		List<CommDataRegion> list = new ArrayList<CommDataRegion>();

		CommDataRegion r1 = new CommDataRegion();
		r1.setId(123L);
		r1.setRegionId(4567L);
		r1.setRegionName("123");
		r1.setParentId(12L);
		r1.setTreeLevel("2");

		CommDataRegion r2 = new CommDataRegion();
		r2.setId(1234L);
		r2.setParentId(123L);
		r2.setTreeLevel("3");

		CommDataRegion r3 = new CommDataRegion();
		r3.setId(1235L);
		r3.setParentId(123L);
		r3.setTreeLevel("3");

		CommDataRegion r4 = new CommDataRegion();
		r4.setId(122L);
		r4.setParentId(1233L);
		r4.setTreeLevel("2");

		CommDataRegion r5 = new CommDataRegion();
		r5.setId(1224L);
		r5.setParentId(122L);
		r5.setTreeLevel("3");

		list.add(r1);
		list.add(r2);
		list.add(r3);
		list.add(r4);
		list.add(r5);
	}
}
