/*
 * Exposes region records as JSON REST endpoints under /comm/data/region and forwards each call to
 * the injected region service. Form-bound requests are flattened into a HashMap, while most GET
 * queries carry their criteria as a JSON string in the queryJson parameter, parsed into a map. The
 * tree endpoint combines two service calls: it fetches the flat region list, then asks the service
 * to nest it under the requested root level.
 */
package com.daldaro.ws.business.comm.data.region.resource;

import com.daldaro.ws.business.comm.data.region.entity.RegionTreeNode;
import com.daldaro.ws.business.comm.data.region.service.CommDataRegionService;
import com.comm.model.CommDataRegion;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataRegionResource")
@Path("/comm/data/region")
public class CommDataRegionResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CommDataRegionResource.class);

	@Autowired
	CommDataRegionService service;

	@POST
	@Path("/create")
	@Produces({"application/json"})
	public BaseResponseObject create(@Form CommDataRegion form) throws Exception {
		// The service catches write failures itself, so a failed insert still returns a response
		// object, with status false and message "create error", rather than an exception.
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
		return returnBaseResponseObject;
	}

	@PUT
	@Path("/update")
	@Produces({"application/json"})
	public BaseResponseObject update(@Form CommDataRegion form) throws Exception {
		return service.update(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces({"application/json"})
	@Path("/getById/{id}")
	public CommDataRegion getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	@POST
	@Produces({"application/json"})
	@Path("/getPageList")
	public Page getPageList(@Form CommDataRegion form) throws Exception {
		Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));
		return pageTbCartList;
	}
	
	@GET
	@Produces({ "application/json" })
	@Path("/getList")
	public List<CommDataRegion> getList(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces({ "application/json" })
	@Path("/getRegionList")
	public List<CommDataRegion> getRegionList(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getRegionList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces({ "application/json" })
	@Path("/getTreeList")
	public BaseResponseObject getTreeList(@QueryParam("queryJson") String queryJson) throws Exception {
		// Status starts true and stays true even when no tree is built.
		BaseResponseObject resp = new BaseResponseObject(true,"","");
		List<RegionTreeNode> treeList = null;
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		// rootLevel is read from the same criteria map that is passed to the region query, so it
		// also travels to that statement.
		String rootLevel = StringTool.getMapString(paramMap, "rootLevel");
		List<CommDataRegion> list = service.getRegionList(paramMap);
		// A tree is built only with a non-null list and a non-empty rootLevel; otherwise "data"
		// maps to null. E.g. rootLevel "2" makes every level-"2" region a root.
		if(list!=null&&StringUtils.isNotEmpty(rootLevel)){
			treeList = service.getTreeRegions(list,rootLevel);
		}
		Map respData = new HashMap();
		respData.put("data", treeList);
		resp.setResponseData(respData);
		return resp;
	}
	
	@POST
	@Produces({"application/json"})
	@Path("/getCount")
	public Integer getCount(@Form CommDataRegion form) throws Exception {
		return service.getCount(ConvertUtil.objToHashMap(form));
	}
	
	@GET
	@Produces({ "application/json" })
	@Path("/getListByParam")
	public List<CommDataRegion> getListByParam(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getListByParam(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces({ "application/json" })
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		
		
		// Returns the service's map form of a response object, which holds the matching regions as
		// maps under data_list.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}
	
}
