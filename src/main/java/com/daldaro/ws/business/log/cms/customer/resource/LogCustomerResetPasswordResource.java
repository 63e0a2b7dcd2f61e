/*
 * Exposes reset-password log records over JAX-RS under /log/customer/reset/password, passing each
 * call straight to the injected service. Create and update get the request body as a map, getById
 * reads the id from the path, and the three queries turn one queryJson parameter into a HashMap
 * with ConvertUtil before delegating. The resource does no checking of its own.
 */
package com.daldaro.ws.business.log.cms.customer.resource;

import com.daldaro.ws.business.log.cms.customer.service.LogCustomerResetPasswordService;
import com.comm.model.LogCustomerResetPassword;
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
 * 用户重置密码 Resource
 */
@Component("logCustomerResetPasswordResource")
@Path("/log/customer/reset/password")
public class LogCustomerResetPasswordResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(LogCustomerResetPasswordResource.class);

	/**
	 * Spring injects this field, and every endpoint calls it, so none of them works until the
	 * container has wired it.
	 */
	@Autowired
	LogCustomerResetPasswordService service;
	
	/**
	 * 新增
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		// The body map is handed over unchanged, with no validation in this layer.
		return service.create(paramMap);
	}
	
	/**
	 * 更新
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * 依id获取单一一笔
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public LogCustomerResetPassword getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	 
	/**
	 * 获取列表(分页)
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The JSON text from the query is parsed into a map here, so the service sees keys rather
		// than a raw string. getList and getCount follow the same path.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 获取不分页列表
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<LogCustomerResetPassword> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 获取总笔数
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

}
