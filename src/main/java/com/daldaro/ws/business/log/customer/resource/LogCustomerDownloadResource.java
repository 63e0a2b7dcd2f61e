/*
 * Exposes customer download-log operations as JSON REST endpoints under /log/customer/download,
 * each forwarding to the injected LogCustomerDownloadService. Create and update take the request
 * body as a Map and return the service's Map result. The page, list and count queries each first
 * parse a queryJson query parameter into a HashMap.
 */
package com.daldaro.ws.business.log.customer.resource;

import com.daldaro.ws.business.log.customer.service.LogCustomerDownloadService;
import com.comm.model.LogCustomerDownload;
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
 * 会员下载日志接口
 */
@Component("logCustomerDownloadResource")
@Path("/log/customer/download")
public class LogCustomerDownloadResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(LogCustomerDownloadResource.class);
	
	/**
	 * Injected by Spring; every endpoint here delegates to it.
	 */
	@Autowired
	LogCustomerDownloadService service;
	
	/**
	 * 新增
	 */
	@POST
	@Path("/create")
	@Produces("application/json")
	public Map create(final Map paramMap) {
		// Unlike the browse resource, create returns a plain Map rather than a BaseResponseObject.
		return service.create(paramMap);
	}
	
	/**
	 * 修改
	 */
	@PUT
	@Path("/update")
	@Produces("application/json")
	public Map update(final Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * 分页查询 queryJson 搜索参数列表
	 */
	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 列表查询 queryJson 搜索参数列表
	 */
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<LogCustomerDownload> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		// The same queryJson filters used for getList should be passed here so the count matches
		// the listed rows.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 根据Id查询对象
	 */
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public LogCustomerDownload getById(@PathParam("id") final Long id) {
		// The id comes from the URL path segment and is bound as a Long.
		return service.getById(id);
	}
	
}
