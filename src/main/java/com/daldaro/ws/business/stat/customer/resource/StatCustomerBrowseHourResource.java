/*
 * Exposes hourly customer browse statistics as JSON REST endpoints under stat/customer/browse/hour
 * and hands every call to the autowired StatCustomerBrowseHourService. Read endpoints take a
 * single queryJson query parameter, which ConvertUtil.jsonStringToHashMap turns into the filter
 * map the service expects. Create and update instead receive the request body as a map. Each
 * method returns the service result unchanged, so the JSON shape is set by the service and model
 * classes.
 */
package com.daldaro.ws.business.stat.customer.resource;

import com.daldaro.ws.business.stat.customer.service.StatCustomerBrowseHourService;
import com.comm.model.StatCustomerBrowseHour;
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

@Component("statCustomerBrowseHourResource")
@Path("stat/customer/browse/hour")
public class StatCustomerBrowseHourResource extends BaseResponseObject {

	private static final Logger logger = Logger
			.getLogger(StatCustomerBrowseHourResource.class);

	@Autowired
	StatCustomerBrowseHourService service;

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public StatCustomerBrowseHour getById(@PathParam("id") Long id) {
		return this.service.getById(id);

	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {

		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));

	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<StatCustomerBrowseHour> getList(
			@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * The POST body is bound directly to paramMap, and the service's BaseResponseObject is
	 * returned as the Map response.
	 */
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
	@Path("/getGroupPageList")
	public Page getGroupPageList(@QueryParam("queryJson") String queryJson) {
		// Uses the same queryJson conversion as the other read endpoints and hands the map to the
		// service's grouped query.
		return service.getGroupPageList(ConvertUtil
				.jsonStringToHashMap(queryJson));
	}
}
