/*
 * Exposes customer verification-code records as JSON over JAX-RS under /customer/identify/code and
 * hands each call to the injected CustomerIdentifyCodeService. The write endpoints (create, update
 * and v2/generateCode) take the request body as a raw Map and return the service's Map unchanged.
 * The read endpoints take a queryJson query string, turn it into a HashMap with ConvertUtil and
 * pass that on as filters. The resource keeps no state of its own beyond the service reference.
 */
package com.daldaro.ws.business.customer.identify.resource;

import com.daldaro.ws.business.customer.identify.service.CustomerIdentifyCodeService;
import com.comm.model.CustomerIdentifyCode;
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
 * 类描述：会员各业务验证码组件服务端RESTful接口服务资源类 
 *
 */
@Component("customerIdentifyCodeResource")
@Path("/customer/identify/code")
public class CustomerIdentifyCodeResource extends BaseResponseObject{
	
	private static final Logger logger = Logger.getLogger(CustomerIdentifyCodeResource.class);
	
	/**
	 * Spring injects this by type, so exactly one CustomerIdentifyCodeService bean must exist for
	 * the resource to start.
	 */
	@Autowired
	CustomerIdentifyCodeService service;
	

	@SuppressWarnings({ "unchecked"})
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		return service.create(paramMap);
	}

	@SuppressWarnings({ "unchecked"})
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		return  service.update(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerIdentifyCode getById(@PathParam("id") Long id){
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	@SuppressWarnings("unchecked")
	public Page getPageList(@QueryParam("queryJson")String queryJson) {
		 // The service gets the parsed map, not the raw JSON text, so filter keys are whatever
		 // names the caller put in queryJson; getList, getCount and getGroupPageList use the same
		 // conversion.
		 return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	@SuppressWarnings("unchecked")
	public List<CustomerIdentifyCode> getList(@QueryParam("queryJson")String queryJson) {
		 return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	@SuppressWarnings("unchecked")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getGroupPageList")
	@SuppressWarnings("unchecked")
	public Page getGroupPageList(@QueryParam("queryJson")String queryJson) {
		return service.getGroupPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@SuppressWarnings({ "unchecked"})
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/generateCode")
	public Map generateCode(Map paramMap) {
		return service.generateCode(paramMap);
	}
	
	
}
