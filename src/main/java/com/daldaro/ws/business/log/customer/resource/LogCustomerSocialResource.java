/*
 * Exposes customer social log records over HTTP under a versioned prefix, /log/customer/social/v2,
 * as a Spring-registered JAX-RS resource. Each endpoint forwards to the injected service. Reads
 * come in two styles: typed results (getById, getPageList, getList, getCount) and Map results
 * keyed by several fields (getMapById, getMapList). Except for getById, which takes its id from
 * the URL path, every read parses the queryJson query parameter into a Map first. Create and
 * update forward the request body map and return the service's Map.
 */
package com.daldaro.ws.business.log.customer.resource;

import com.daldaro.ws.business.log.customer.service.LogCustomerSocialService;
import com.comm.model.LogCustomerSocial;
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
 * The /v2 segment is part of the prefix, so every method path here resolves under it, e.g.
 * /log/customer/social/v2/getList.
 */
@Component("logCustomerSocialResource")
@Path("/log/customer/social/v2")
public class LogCustomerSocialResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(LogCustomerSocialResource.class);

	/**
	 * Spring injects this by type; all endpoints share this one service instance.
	 */
	@Autowired
	LogCustomerSocialService service;

	/**
	 * 获取对象根据ID
	 * 
	 * @param id
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public LogCustomerSocial getById(@PathParam("id") Long id) {
		// Uses the id from the URL path, unlike getMapById, which needs several keys inside
		// queryJson.
		return service.getById(id);
	}

	/**
	 * 获取分页
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// The JSON text is parsed into a HashMap, and that map alone carries the paging and filter
		// values to the service.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getPageList(paramMap);
	}

	/**
	 * 获取所有列表
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<LogCustomerSocial> getList(@QueryParam("queryJson") String queryJson) {
		// Same filter shape as getPageList, but returns every matching record as typed objects.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getList(paramMap);
	}

	/**
	 * 查询总记录
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		// Takes the same filter as the list endpoints, so totals and lists stay consistent for one
		// query string.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}

	/**
	 * 获取对象根据(主题类别，会员ID，唯一ID)
	 * 
	 * @param queryJson
	 *            参数：日志类别(topicId)，会员ID(customerId)，唯一ID(pkId)
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		// The listed keys must all be present in the parsed map; this method passes the map on and
		// does not check them.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getMapById(paramMap);
	}

	/**
	 * 获取对象根据(主题类别，会员ID，类别)
	 * 
	 * @param queryJson
	 *            参数：主题类别(topicId)，会员ID(customerId)，类别(category)
	 * @return
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		// Returns a Map rather than a List, so the service chooses how matching records are
		// grouped or wrapped.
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
		// The request body is bound to a raw Map and forwarded unchanged; the service's Map reply
		// goes back to the client.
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
		// As with create, the body map reaches the service as is, so the service resolves which
		// record the keys identify.
		return service.update(paramMap);
	}

}
