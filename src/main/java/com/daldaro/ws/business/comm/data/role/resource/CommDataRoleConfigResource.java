/*
 * Exposes REST endpoints under /comm/data/role/config and hands each request straight to
 * CommDataRoleConfigService, returning its result as JSON. The create and update endpoints pass
 * the request body on as an untyped Map. The read endpoints (getPageList, getList, getCount) take
 * a single queryJson query parameter, which ConvertUtil.jsonStringToHashMap turns into the filter
 * map the service expects. Apart from the injected service, the class keeps no state.
 */
package com.daldaro.ws.business.comm.data.role.resource;

import com.daldaro.ws.business.comm.data.role.service.CommDataRoleConfigService;
import com.comm.model.CommDataRoleConfig;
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

@Component("commDataRoleConfigResource")
@Path("/comm/data/role/config")
public class CommDataRoleConfigResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CommDataRoleConfigResource.class);
	
	
    /**
     * Injected by Spring. Every endpoint calls it, so the resource only works as the
     * Spring-managed bean registered as commDataRoleConfigResource.
     */
    @Autowired
    CommDataRoleConfigService service;
    
    /**
     * 创建role config数据
     */
	@POST
	@Path("/create")
	@Produces( { MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map paramMap) {
		// No checks happen here. Whatever the service returns for the body map, success or
		// failure, is sent back as is.
		return service.create(paramMap);
	}
	
	/**
     * 更新role config数据
     */
	@PUT
	@Path("/update")
	@Produces( { MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	

	/**
	 * @描述: 根据ID获取实体信息.
	 *
	 * @param id 
	 * @return
	 */
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public CommDataRoleConfig getById(@PathParam("id") Long id) {
		return service.getById(id); 
	}
	
	/**
	 * 获取分页列表
	 * @param queryJson json字符串
	 * @return
	 */
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// getList and getCount take the same queryJson format, so one filter string can drive a
		// page, the full list and the total.
		Page dataPage = service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
		return dataPage;
	}
	
	
	/**
	 * Returns every matching row without paging, using the same queryJson filter as getPageList.
	 */
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CommDataRoleConfig> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	/**
	 * Counts rows for the same queryJson filter used by getPageList and getList.
	 */
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}


}
