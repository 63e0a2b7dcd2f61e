/*
 * Publishes customer fund operations as JSON endpoints under /customer/fund/v2, and each method
 * forwards to CustomerFundService with no logic of its own. Read endpoints take their filters as a
 * queryJson query string, which ConvertUtil.jsonStringToHashMap turns into a map. Create and
 * delete are POSTs and update is a PUT, and all three pass the request body map on directly.
 */
package com.daldaro.ws.business.customer.fund.resource;

import com.daldaro.ws.business.customer.fund.service.CustomerFundService;
import com.comm.model.CustomerFund;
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
 * 会员状况表Resource，定义会员状况CRUD的对外接口，主要负责会员状况对外接口封装
 */
@Component("customerFundResource")
@Path("/customer/fund/v2")
public class CustomerFundResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(CustomerFundResource.class);
	
	@Autowired
	CustomerFundService service;

	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public CustomerFund getById(@PathParam("id") Long id){
		return  service.getById(id);
	}

	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<CustomerFund> getList(@QueryParam("queryJson") String queryJson){
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson){
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces("application/json")
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson){
		// queryJson must carry an id. The service parses it with Long.valueOf, so a non-numeric id
		// raises an exception rather than giving a NO DATA response.
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		// The service forces isValid to "1", so whatever the query sends for isValid, only rows
		// with that value are listed.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
	@Path("/create")
	@Produces("application/json")
	public Map create(Map paramMap){
		return service.create(paramMap);
	}
	
	@PUT
	@Path("/update")
	@Produces("application/json")
	public Map update(Map paramMap){
		return service.update(paramMap);
	}

	@POST
	@Path("/delete")
	@Produces("application/json")
	public Map delete(Map paramMap){
		// The body map becomes the DAO's delete criteria. The result only shows whether the DAO
		// call threw.
		return service.delete(paramMap);
	}
}
