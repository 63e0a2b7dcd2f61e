/*
 * Exposes JSON REST endpoints under /comm/data/logo/url for logo URL records, and each one hands
 * its input straight to the injected CommDataLogoUrlService. Query endpoints take a queryJson
 * string, convert it to a HashMap with ConvertUtil and pass that map on as the filter. Write
 * endpoints receive the request body as a Map.
 */
package com.daldaro.ws.business.comm.data.logo.url.resource;

import com.daldaro.ws.business.comm.data.logo.url.service.CommDataLogoUrlService;
import com.comm.model.CommDataLogoUrl;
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

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataLogoUrlResource")
@Path("/comm/data/logo/url")
public class CommDataLogoUrlResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CommDataLogoUrlResource.class);
	/**
	 * Injected by Spring after construction; every endpoint delegates to it, so it must be set
	 * before requests arrive.
	 */
	@Autowired
	CommDataLogoUrlService service;
	
	@POST
	@Path("/create")
	@Produces("application/json")
	public BaseResponseObject create(Map p) {
		StringTool.getMapString(p, "visitSiteId");
		return service.create(p);
	}
	
	@PUT
	@Path("/update")
	@Produces("application/json")
	public BaseResponseObject update(Map p){
		return service.update(p);
	} 
	
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public CommDataLogoUrl getById(@PathParam("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The Page result is built from the same kind of parsed filter map that getList and
		// getCount use.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<CommDataLogoUrl> getList(@QueryParam("queryJson") String queryJson){
		List<CommDataLogoUrl> list = null;
		// Only this endpoint catches failures from parsing or from the service: the stack trace is
		// printed and null is returned instead of an error response.
		try {
			Map map = ConvertUtil.jsonStringToHashMap(queryJson);
			list = service.getList(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}
	
	/**
	 * Returns the service's plain Map rather than a BaseResponseObject.
	 */
	@POST
	@Path("/v2/create")
	@Produces("application/json")
	public Map create2(Map p) {
		return service.create2(p);
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson")String queryJson){
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
}
