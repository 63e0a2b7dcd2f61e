/*
 * Serves customer message operations as JSON endpoints under /customer/message/v2, each handing
 * its input straight to the injected CustomerMessageService and returning that service's result
 * unchanged. Read endpoints other than getById take one queryJson query parameter, which
 * ConvertUtil turns into a HashMap of criteria before the service call. create, update and delete
 * instead receive the request body as a Map. The only state is the shared service reference; the
 * resource adds no checks or conversion of results.
 */
package com.daldaro.ws.business.customer.message.resource;

import com.daldaro.ws.business.customer.message.service.CustomerMessageService;
import com.comm.model.CustomerMessage;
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

@Component("customerMessageResource")
@Path("/customer/message/v2")
public class CustomerMessageResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(CustomerMessageResource.class);
	
	/**
	 * Filled in by Spring by type when the component is created; with the default required
	 * setting, a missing CustomerMessageService bean stops the context from starting.
	 */
	@Autowired
	CustomerMessageService service;
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerMessage getById(@PathParam("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam(value = "queryJson") String queryJson){
		// The raw queryJson string goes to ConvertUtil unchanged, so whatever keys the caller puts
		// in the JSON become the service's criteria.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerMessage> getList(@QueryParam(value = "queryJson") String queryJson){
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam(value = "queryJson") String queryJson){
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam(value = "queryJson") String queryJson){
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam(value = "queryJson") String queryJson){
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
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSpecialCount")
	public Map getSpecialCount(@QueryParam(value = "queryJson") String queryJson){
		return service.getSpecialCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapGroupList")
	public Map getMapGroupList(@QueryParam(value = "queryJson") String queryJson){
		return service.getMapGroupList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
    @Path("/delete")
	@Produces(MediaType.APPLICATION_JSON)
	public Map delete(Map paramMap) {
		return service.delete(paramMap);
	}
	
	
	
}
