/*
 * JAX-RS endpoints for system version records, each delegating one call to SystemVersionService.
 * Write endpoints take the request body as a map. Every read except getById takes a queryJson
 * query parameter and converts it to a map before delegating, so the same criteria can drive a
 * page, a plain list, a count or the v2 map result.
 */
package com.daldaro.ws.business.comm.version.resource;

import com.daldaro.ws.business.comm.version.service.SystemVersionService;
import com.comm.model.SystemVersion;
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

/**
 * 通用模块-接口resource
 */
@Component("systemVersionResource")
@Path("/system/version")
public class SystemVersionResource extends BaseResponseObject {

	private final static Logger logger = Logger.getLogger(SystemVersionResource.class);
	
	/**
	 * The only collaborator; the resource adds no logic beyond JSON conversion.
	 */
	@Autowired
	SystemVersionService service;
	
	/**
	 * 插入单条记录service方法
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}
	
	/**
	 * 更新单条记录service方法
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * 根据id获取对应数据对象service方法
	 * @param id
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public SystemVersion getById(@PathParam("id") Long id) {
		// The id path segment is bound to a Long, so a non-numeric id is rejected before this
		// method runs.
		return service.getById(id);
	}
	
	/**
	 * 根据条件获取对应数据列表service方法
	 * @param queryJson
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// Uses the same criteria map as getList, but the service returns a Page wrapper instead of
		// a bare list.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 根据条件获取对应数据列表service方法
	 * @param queryJson
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<SystemVersion> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 根据条件获取对应数据总数service方法
	 * @param queryJson
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		// Number of records matching the converted criteria, as computed by the service.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件获取对应数据列表service方法
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// Under the v2 path the result is a plain Map, not typed records or a Page.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
