/*
 * Exposes customer occupation log records over HTTP under /log/customer/occupation, with Spring
 * registering the JAX-RS resource as a bean. Every endpoint delegates straight to the injected
 * service. Create and update take the request body as a Map and return the service's Map reply.
 * All lookups, including single-record lookup, take a queryJson query parameter that is parsed
 * into a Map first. Because getMapById reads its key from that JSON rather than from a path
 * segment, callers build every read request the same way.
 */
package com.daldaro.ws.business.log.customer.resource;

import com.daldaro.ws.business.log.customer.service.LogCustomerOccupationService;
import com.comm.model.LogCustomerOccupation;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Method paths below are appended to this prefix, e.g. /log/customer/occupation/getMapList.
 */
@Component("logCustomerOccupationResource")
@Path("/log/customer/occupation")
public class LogCustomerOccupationResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(LogCustomerOccupationResource.class);

	/**
	 * Injected by type; each endpoint fails if the service bean is absent, since no method checks
	 * it.
	 */
	@Autowired
	LogCustomerOccupationService service;

	/**
	 * 查询列表
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// The parsed JSON map is the whole query, so which keys narrow the list is up to the
		// service.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getMapList(paramMap);
	}

	/**
	 * 新增
	 * 
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		// The JSON body is bound to a raw Map and forwarded as is; the reply is a Map, not a typed
		// response object.
		return service.create(paramMap);
	}

	/**
	 * 修改
	 * 
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		// Like create, the body map goes to the service unchanged, so identifying the row to
		// change is left to keys the service reads.
		return service.update(paramMap);
	}

	/**
	 * Single-record lookup takes its identifying keys inside queryJson rather than as a path
	 * segment, e.g. getMapById?queryJson={...}, and returns the service's Map.
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		// Parsing happens here so the service receives the same Map type that every other read
		// endpoint passes on.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getMapById(paramMap);
	}

	/**
	 * 获取列表
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// One parsed filter map drives paging, while getList and getCount take the same shape for
		// the full list and the total.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getPageList(paramMap);
	}

	/**
	 * 返回所有对象
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<LogCustomerOccupation> getList(@QueryParam("queryJson") String queryJson) {
		// Returns every matching record as typed LogCustomerOccupation objects rather than a page
		// wrapper.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getList(paramMap);
	}

	/**
	 * 返回总记录数
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		// The count uses the same parsed filter as the list endpoints, so one JSON string can
		// serve both.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}

}
