/*
 * Exposes queue customer operations as JSON endpoints under /queue/customer, and each one
 * delegates to the injected service. Write endpoints take the request body as a map and return the
 * service's response object as is. Read endpoints take a queryJson query parameter, convert it to
 * a HashMap and pass that on, except getById, which uses the id from the path.
 */
package com.daldaro.ws.business.queue.resource;

import com.daldaro.ws.business.queue.service.QueueCustomerService;
import com.comm.model.QueueCustomer;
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

@Component("queueCustomerResource")
@Path("/queue/customer")
public class QueueCustomerResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(QueueCustomerResource.class);
	
	/**
	 * Injected by Spring; every endpoint forwards to it, so the resource holds no request state of
	 * its own.
	 */
	@Autowired
	QueueCustomerService service;

	/**
	 * 添加
	 */
	@POST
	@Path("/create")
	@Produces(value = { MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map map) {
		return service.create(map);
	}

	/**
	 * 修改
	 */
	@PUT
	@Path("/update")
	@Produces(value = { MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map map) {
		return service.update(map);
	}
	
	/**
	 * 删除
	 */
	@POST
	@Path("/delete")
	@Produces(value = { MediaType.APPLICATION_JSON })
	public BaseResponseObject delete(Map map) {
		// Deletion is mapped to POST, not DELETE, so clients must post the criteria map to
		// /delete.
		return service.delete(map);
	}

	/**
	 * 根据ID获取实例
	 */
	@GET
	@Produces(value = { MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public QueueCustomer getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	/**
	 * 查询分页
	 */
	@GET
	@Produces(value = { MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam(value = "queryJson") String queryJson) {
		// The same queryJson format serves getPageList, getList and getCount, so one filter string
		// can fetch a page, the full list and the total.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 查询列表
	 */
	@GET
	@Produces(value = { MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<QueueCustomer> getList(@QueryParam(value = "queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 查询总数
	 */
	@GET
	@Produces(value = { MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam(value = "queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
