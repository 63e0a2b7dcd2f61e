/*
 * Exposes customer browse-log operations as JSON REST endpoints under /log/customer/browse. Every
 * method forwards to the injected LogCustomerBrowseService. Write endpoints take the request body
 * as a Map. Query endpoints take a single queryJson query parameter, which ConvertUtil turns into
 * a HashMap of search parameters. The v2 paths add map-shaped listing, deletion and time-grouped
 * queries beside the basic create, update, lookup and list paths.
 */
package com.daldaro.ws.business.log.customer.resource;

import com.daldaro.ws.business.log.customer.service.LogCustomerBrowseService;
import com.comm.model.LogCustomerBrowse;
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
 * 会员浏览日志接口
 */
@Component("logCustomerBrowseResource")
@Path("/log/customer/browse")
public class LogCustomerBrowseResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(LogCustomerBrowseResource.class);
	
	/**
	 * Injected by Spring; every endpoint in this class delegates to it.
	 */
	@Autowired
	LogCustomerBrowseService service;
	
	/**
	 * 新增数据
	 */
	@POST
	@Path("/create")
	@Produces("application/json")
	public BaseResponseObject create(final Map paramMap) {
		return service.create(paramMap);
	}
	
	/**
	 * 修改数据
	 */
	@PUT
	@Path("/update")
	@Produces("application/json")
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * 根据Id查询对象
	 */
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public LogCustomerBrowse getById(@PathParam("id") final Long id) {
		return service.getById(id);
	}
	
	/**
	 * 分页查询 queryJson 搜索参数列表
	 */
	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The queryJson string is the only filter input; its keys become the map entries the
		// service receives.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 列表查询 queryJson 搜索参数列表
	 */
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<LogCustomerBrowse> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// Returns the Map the service builds rather than a typed entity or a Page.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
	@Path("/v2/delete")
	@Produces("application/json")
	public Map delete(Map paramMap) {
		// Deletion is a POST to /v2/delete with its criteria in the body map, not an HTTP DELETE
		// request.
		return service.delete(paramMap);
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getTimeGroupPageList")
	public Page getTimeGroupPageList(@QueryParam("queryJson") String queryJson) {
		// The converted map reaches the DAO's time-grouped page query, which is built with the
		// constants 1 and 10 whatever the map holds.
		return service.getTimeGroupPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getTimeGroupList")
	public List<LogCustomerBrowse> getTimeGroupList(@QueryParam("queryJson") String queryJson) {
		return service.getTimeGroupList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
