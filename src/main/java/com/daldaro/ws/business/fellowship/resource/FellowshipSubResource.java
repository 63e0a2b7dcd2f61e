/*
 * Exposes REST endpoints under /fellowship/sub/v2 and hands each call to the injected
 * FellowshipSubService. Apart from getById, which takes its id from the path, read endpoints
 * receive a queryJson query parameter, parse it into a map with ConvertUtil.jsonStringToHashMap
 * and pass that map on. Write endpoints pass the request body map through unchanged. No endpoint
 * adds checks of its own; results come back exactly as the service returns them.
 */
package com.daldaro.ws.business.fellowship.resource;

import com.daldaro.ws.business.fellowship.service.FellowshipSubService;
import com.comm.model.FellowshipSub;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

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

@Component("fellowshipSubResource")
@Path("/fellowship/sub/v2")
public class FellowshipSubResource extends BaseResponseObject{
	
	private final static Logger logger = Logger.getLogger(FellowshipSubResource.class);
	
	/**
	 * Spring injects this field, and every endpoint calls through it.
	 */
	@Autowired
	FellowshipSubService service;
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public FellowshipSub getById(@PathParam("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson")String queryJson) {
		// Only the raw JSON string is parsed here; the service alone interprets the resulting
		// map's keys and builds the Page.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<FellowshipSub> getList(@QueryParam("queryJson")String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson")String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson")String queryJson) {
		// Unlike getById, the lookup criteria arrive inside queryJson rather than as a path
		// segment.
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson")String queryJson) {
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		return service.create(paramMap);
	}
	
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * Deletion is mapped to POST with a body map rather than DELETE, so clients send their
	 * criteria in the request body.
	 */
	@POST
	@Path("/delete")
	@Produces(MediaType.APPLICATION_JSON)
	public Map delete(Map paramMap) {
		return service.delete(paramMap);
	}
	

}
