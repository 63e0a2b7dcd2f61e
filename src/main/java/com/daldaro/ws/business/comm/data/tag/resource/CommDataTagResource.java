/*
 * Exposes tag operations as a JAX-RS resource under /comm/data/tag, registered as a Spring bean so
 * the service can be injected. Each endpoint turns request input into a parameter map and hands it
 * to the service. The GET list endpoints read a queryJson query parameter. The POST query and
 * count endpoints bind form fields into a CommDataTag and convert it to a map. Responses are
 * written as JSON.
 */
package com.daldaro.ws.business.comm.data.tag.resource;

import com.daldaro.ws.business.comm.data.tag.service.CommDataTagService;
import com.comm.model.CommDataTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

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
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataTagResource")
@Path("/comm/data/tag")
public class CommDataTagResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(CommDataTagResource.class);

	/**
	 * Injected by Spring, and every endpoint delegates to it.
	 */
	@Autowired
	CommDataTagService service;

	@POST
	@Path("/create")
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public CommDataTag getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {

		// The queryJson string is parsed from JSON into a map before the service call.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@POST
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/queryByUnReCommend")
	public HashMap<String, Object> queryByUnReCommend(@Form CommDataTag form)
			throws Exception {
		// Form fields are bound onto a CommDataTag and then converted into a map for the service.
		// Conversion errors propagate as the declared Exception.
		return service.queryByUnReCommend(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CommDataTag> getList(@QueryParam("queryJson") String queryJson) {

		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@POST
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@Form CommDataTag form) throws Exception {
		return service.getCount(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// Unlike getList and getPageList, the raw queryJson string is passed to objToHashMap
		// instead of jsonStringToHashMap.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}

}
