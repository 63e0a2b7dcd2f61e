/*
 * Exposes customer login log records over HTTP as a JAX-RS resource that Spring registers as a
 * bean. Each endpoint is a thin pass-through to the injected service. Write calls hand the JSON
 * request body, bound to a raw Map, straight to the service. Read calls first parse the queryJson
 * query parameter into a Map and pass that on as the filter. The class holds no request state of
 * its own, so endpoints can be called in any order.
 */
package com.daldaro.ws.business.log.customer.resource;

import com.daldaro.ws.business.log.customer.service.LogCustomerLoginService;
import com.comm.model.LogCustomerLogin;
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

@Component("logCustomerLoginResource")
@Path("/log/customer/login")
public class LogCustomerLoginResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(LogCustomerLoginResource.class);

	/**
	 * Spring injects this field by type, and every endpoint depends on it being set before a
	 * request arrives.
	 */
	@Autowired
	LogCustomerLoginService service;

	/**
	 * 创建
	 * 
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		// The body is passed on without checks here, so the service decides which keys are
		// required and what the response object reports.
		return this.service.create(paramMap);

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
	public BaseResponseObject update(Map paramMap) {
		return this.service.update(paramMap);
	}

	/**
	 * 获取对象
	 * 
	 * @param id
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public LogCustomerLogin getById(@PathParam("id") Long id) {
		// JAX-RS converts the last path segment to a Long before this call, e.g. getById/42 passes
		// 42.
		return service.getById(id);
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
		// The filter arrives as JSON text in the query string and is parsed into a HashMap, the
		// same shape that getList and getCount hand to the service.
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
	public List<LogCustomerLogin> getList(@QueryParam("queryJson") String queryJson) {
		// Same parsing as getPageList; only the service method differs, returning every matching
		// record instead of one page.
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
		// Same filter shape again, so a client can pair a count with a page request built from one
		// JSON string.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}

}
