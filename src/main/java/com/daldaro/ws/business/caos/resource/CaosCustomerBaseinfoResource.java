/*
 * Exposes customer baseinfo operations as JAX-RS endpoints under /caos/customer/baseinfo and hands
 * each request to CaosCustomerBaseinfoService. POST and PUT endpoints receive the request body as
 * a Map. The getPageList, getList and getCount endpoints first turn a queryJson query parameter
 * into a map with ConvertUtil.jsonStringToHashMap. Three GET endpoints pass the service result to
 * JsonUtil.getJsonPString with the name jsonpCallback and return the string as text/html. The v2
 * endpoints take a path segment instead and return JSON.
 */
package com.daldaro.ws.business.caos.resource;

import com.daldaro.ws.business.caos.service.CaosCustomerBaseinfoService;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.json.JsonUtil;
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

@Component("caosCustomerBaseinfoResource")
@Path("/caos/customer/baseinfo")
public class CaosCustomerBaseinfoResource extends BaseResponseObject{
	private static final Logger logger = Logger
			.getLogger(CaosCustomerBaseinfoResource.class);
	
	/**
	 * Injected by Spring, and every endpoint below depends on it.
	 */
	@Autowired
	CaosCustomerBaseinfoService service;
	
	@POST
	@Path("/create")
	@Produces({MediaType.APPLICATION_JSON})
	public BaseResponseObject create(Map paramMap) {
		// No checks happen here; the service builds the whole response object from the raw body
		// map.
		return service.create(paramMap);
	}

	@POST
	@Path("/login")
	@Produces({MediaType.APPLICATION_JSON})
	public BaseResponseObject login(Map paramMap) {
		return service.login(paramMap);
	}

	/**
	 * A separate path from /create that calls the service's create_ rather than create.
	 */
	@POST
	@Path("/create_")
	@Produces({MediaType.APPLICATION_JSON})
	public BaseResponseObject create_(Map paramMap) {
		return service.create_(paramMap);
	}
	@PUT
	@Path("/update")
	@Produces({  MediaType.APPLICATION_JSON})
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	
	@GET
	@Produces({  MediaType.APPLICATION_JSON})
	@Path("/getById/{id}")
	public CaosCustomerBaseinfo getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	@GET
	@Produces({  MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The query parameter must hold a JSON object string, which becomes the filter and paging
		// map.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@SuppressWarnings("rawtypes")
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CaosCustomerBaseinfo> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces({  MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		// Returned as a boxed Integer, so the service's count is serialized directly.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据公司-用户信息查询，返回 JSONP
	 */
	@GET
	@Produces({  MediaType.TEXT_HTML })
	@Path("/getMapById")
	public String getMapById(@QueryParam("queryJson") String queryJson) {
		// Unlike the list endpoints, this converts queryJson with ConvertUtil.objToHashMap.
		String jp = JsonUtil.getJsonPString(service.getMapById(ConvertUtil.objToHashMap(queryJson)), "jsonpCallback");
		return jp;
	}

	/**
	 * 根据渠道用户信息查询，返回 JSONP
	 */
	@GET
	@Produces({  MediaType.TEXT_HTML })
	@Path("/getMapByCaosId")
	public String getMapByCaosId(@QueryParam("queryJson") String queryJson) {
		String jp = JsonUtil.getJsonPString(service.getMapByCaosId(ConvertUtil.objToHashMap(queryJson)), "jsonpCallback");
		return jp;
	}

	/**
	 * 根据公司-用户和昵称信息查询，返回 JSONP
	 */
	@GET
	@Produces({  MediaType.TEXT_HTML })
	@Path("/getMapByIdAndName")
	public String getMapByIdAndName(@QueryParam("queryJson") String queryJson) {
		String jp = JsonUtil.getJsonPString(service.getMapByIdAndName(ConvertUtil.objToHashMap(queryJson)), "jsonpCallback");
		return jp;
	}

	@GET
	@Produces({  MediaType.APPLICATION_JSON })
	@Path("/v2/getMapByIdAndName/{idAndName}")
	public Map getMapByIdAndName2(@PathParam("idAndName") String idAndName) {
		return service.getMapByIdAndName2(idAndName);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/v2/getMapById/{value}")
	public Map getMapById2(@PathParam("value") String value) {
		// This is the JSON counterpart of getMapById, with the value taken from the path and not
		// from queryJson.
		return service.getMapById2(value);
	}
}
