/*
 * Exposes CommDataProperty operations as JSON over JAX-RS under /comm/data/property/v2, each
 * method handing its input to the injected CommDataPropertyService. Writes take the request body
 * as a map. Reads take a queryJson query parameter, convert it to a map and return the service
 * result as it comes back.
 */
package com.daldaro.ws.business.comm.data.property.resource;

import com.daldaro.ws.business.comm.data.property.service.CommDataPropertyService;
import com.comm.model.CommDataProperty;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataPropertyResource")
@Path("/comm/data/property/v2")
public class CommDataPropertyResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CommDataPropertyResource.class);
	@Autowired
	CommDataPropertyService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		Map map = null;
		try {
			map = service.create(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		Map map = null;
		try {
			map = service.update(paramMap);
			Boolean status = Boolean.parseBoolean(StringTool.getMapString(map, "responseStatus"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CommDataProperty getById(@PathParam("id") Long pk) {
		return service.getById(pk);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The whole queryJson parameter is parsed as JSON into the filter map, which getPageList,
		// getList and getCount all pass straight to the service.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getPageList(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CommDataProperty> getList(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getList(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// getMapList and getMapById convert queryJson with objToHashMap rather than
		// jsonStringToHashMap; the service answers with a status map holding matches under
		// data_list.
		Map paramMap = ConvertUtil.objToHashMap(queryJson);
		return service.getMapList(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.objToHashMap(queryJson);
		return service.getMapById(paramMap);
	}
	
}
