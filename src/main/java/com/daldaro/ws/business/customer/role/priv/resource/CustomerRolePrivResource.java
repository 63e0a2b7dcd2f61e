/*
 * Exposes customer role privilege operations as JSON web endpoints under /customer/role/priv, each
 * delegating directly to the injected CustomerRolePrivService. Writes accept the request body as a
 * Map and return the service's result map. Reads either take an id from the path or parse a
 * queryJson query parameter into a HashMap with ConvertUtil and pass it on as filter criteria.
 */
package com.daldaro.ws.business.customer.role.priv.resource;

import com.daldaro.ws.business.customer.role.priv.service.CustomerRolePrivService;
import com.comm.model.CustomerRolePriv;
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

@Component("customerRolePrivResource")
@Path("/customer/role/priv")
public class CustomerRolePrivResource 
{
	
	private static final Logger logger = Logger.getLogger(CustomerRolePrivResource.class);
	
	
	/**
	 * Injected by Spring; the resource holds no other state, so all behaviour depends on the
	 * service bean named customerRolePrivService.
	 */
	@Autowired
	CustomerRolePrivService customerRolePrivService;


    @POST 
    @Path("/create") 
    @Produces({"application/json"}) 
    public Map create(Map paramMap){
    	
    	// Returns the service's response map, whose status stays false if the insert failed, so
    	// callers must inspect it rather than rely on an HTTP error.
    	return customerRolePrivService.create(paramMap);
    }
 
    @PUT 
    @Path("/update") 
    @Produces({"application/json"}) 
    public Map update(Map paramMap){
    	
    	return customerRolePrivService.update(paramMap);
    }
    
    @GET 
    @Produces({"application/json"}) 
	@Path("/getById/{id}") 
    public CustomerRolePriv getById(@PathParam("id") Long pk){
    	
    	return customerRolePrivService.getById(pk);
    }
    
    @GET 
    @Produces({"application/json"}) 
	@Path("/getPageList") 
    public Page getPageList(@QueryParam("queryJson") String queryJson){
    	
    	// getList and getCount parse queryJson the same way, so one filter map can drive a page, a
    	// full list and a count.
    	return customerRolePrivService.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET 
    @Produces({"application/json"}) 
	@Path("/getList") 
    public List<CustomerRolePriv> getList(@QueryParam("queryJson")  String queryJson){
    	
    	return customerRolePrivService.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET 
    @Produces({"application/json"}) 
	@Path("/getCount") 
    public Integer getCount(@QueryParam("queryJson")  String queryJson){
    	
    	return customerRolePrivService.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

}
