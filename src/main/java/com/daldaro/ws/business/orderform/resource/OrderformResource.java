/*
 * Exposes order operations over JAX-RS under /orderform, and each endpoint forwards to
 * OrderformService without transforming the result. Write endpoints accept the request body as a
 * Map. Read endpoints take one JSON string in the queryJson query parameter and convert it with
 * ConvertUtil before querying. Responses are produced as JSON.
 */
package com.daldaro.ws.business.orderform.resource;

import com.daldaro.ws.business.orderform.service.OrderformService;
import com.comm.model.Orderform;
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

@Component("orderformResource")
@Path("/orderform")
public class OrderformResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(OrderformResource.class);
	/**
	 * Injected by Spring; it is the only collaborator, and every endpoint depends on it being
	 * present.
	 */
	@Autowired OrderformService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}
	
	/**
	 * This is an alias path: it calls the same service.create as /create, so both accept the same
	 * body and return the same result.
	 */
	@POST
	@Path("/createOrder")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject createOrder(Map paramMap) {
		return service.create(paramMap);
	}

	/**
	 * Cancel is a POST that sends the raw body map to updateCancel, not to update.
	 */
	@POST
	@Path("/cancel")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject cancel(Map paramMap) {
		return service.updateCancel(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public Orderform getById(@PathParam("id") Long id){
		return this.service.getById(id);
	}

	/**
	 * The query string is parsed into a map, and getList and getCount apply the same conversion
	 * before delegating.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {

		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<Orderform> getList(@QueryParam("queryJson") String queryJson) {
		
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
