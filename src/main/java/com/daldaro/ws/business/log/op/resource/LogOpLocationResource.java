/*
 * JAX-RS resource under /log/op/location that exposes the IP-location log service over HTTP as
 * JSON. POST create and PUT update pass the request body map straight to the service. GET getById
 * reads the id from the path. The list, page, count and getIpArea queries take a queryJson query
 * parameter and turn it into a HashMap before delegating.
 */
package com.daldaro.ws.business.log.op.resource;

import com.daldaro.ws.business.log.op.service.LogOpLocationService;
import com.comm.model.LogOpLocation;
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

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IP访问地域日志表RESOURCE调用
 */
@SuppressWarnings("all")
@Component("logOpLocationResource")
@Path("/log/op/location")
public class LogOpLocationResource extends BaseResponseObject{
	private static final Logger  logger = Logger.getLogger(LogOpLocationResource.class);

	/**
	 * Injected service; every endpoint here is a single delegating call to it.
	 */
	@Autowired
	LogOpLocationService service;
	
	@POST
	@Path("/create")
	@Produces("application/json")
	public Map create(Map paramMap) {
		// The response comes from the service as a map, including its status and message.
		return service.create(paramMap);
	}
	
	@PUT
	@Path("/update")
	@Produces("application/json")
	public Map update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public LogOpLocation getById(@PathParam("id") Long id) {
		// Returns the entity as the service gives it; nothing here handles a missing id.
		return service.getById(id);
	}

	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam(value = "queryJson") String queryJson) {
		// queryJson is a JSON object string whose keys become the filter and paging parameters
		// passed to the service.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<LogOpLocation> getList(@QueryParam(value = "queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@QueryParam(value = "queryJson") String queryJson) {
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces("application/json")
    @Path("/getIpArea")
    public Map getIpArea(@QueryParam(value = "queryJson") String queryJson) {
        // Uses the same queryJson conversion; the lookup itself is done by the service's
        // getIpArea.
        return service.getIpArea(ConvertUtil.jsonStringToHashMap(queryJson));
    }


}
