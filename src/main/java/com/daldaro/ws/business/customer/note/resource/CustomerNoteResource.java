/*
 * Exposes customer note operations as JSON endpoints under /comm/customer/note, passing each
 * request to the injected CustomerNoteService. create and update take the request body as a Map
 * and return the service's BaseResponseObject. The read endpoints take a queryJson query parameter
 * that ConvertUtil turns into a HashMap before the service call; getById reads a Long from the
 * path instead. Plain and search variants of the count and page queries run side by side, each
 * forwarding to its matching service method.
 */
package com.daldaro.ws.business.customer.note.resource;

import com.daldaro.ws.business.customer.note.service.CustomerNoteService;
import com.comm.model.CustomerNote;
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

@Component("customerNoteResource")
@Path("/comm/customer/note")
public class CustomerNoteResource extends BaseResponseObject {
	private static final Logger logger = Logger
			.getLogger(CustomerNoteResource.class);
	@Autowired
	CustomerNoteService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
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
	public CustomerNote getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam(value = "queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerNote> getList(
			@QueryParam(value = "queryJson") String queryJson) {
		// Same conversion as the other read endpoints, kept in a local only so the map and result
		// can be inspected separately.
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		List<CustomerNote> list = service.getList(map);
		return list;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam(value = "queryJson") String queryJson) {
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchCount")
	public Integer getSearchCount(@QueryParam(value = "queryJson") String queryJson) throws Exception {
		// The service returns a primitive int that is autoboxed here, so this endpoint cannot
		// return null, unlike getCount, which passes the service's Integer through as is.
		return service.getSearchCount(ConvertUtil
				.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchPageList")
	public Page getSearchPageList(
			@QueryParam(value = "queryJson") String queryJson) {
		// Goes to the search page query rather than getPageList, so the same queryJson can yield a
		// different Page depending on which endpoint is called.
		return service.getSearchPageList(ConvertUtil
				.jsonStringToHashMap(queryJson));
	}
}
