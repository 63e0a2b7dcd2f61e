/*
 * Exposes customer patent operations as JSON REST endpoints under /customer/patent/v2. Read
 * endpoints take their filters as a queryJson string, turn it into a HashMap with ConvertUtil and
 * hand it to the service. Write endpoints pass the request body map straight through. Each method
 * is a single delegation, so the response shape and failure handling come entirely from the
 * service.
 */
package com.daldaro.ws.business.customer.patent.resource;

import com.daldaro.ws.business.customer.patent.service.CustomerPatentService;
import com.comm.model.CustomerPatent;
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
 *<p/>
 * 客户专利(新版) RESOURCE 层
 *
 */
@Component("customerPatentResource")
@Path("/customer/patent/v2")
public class CustomerPatentResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CustomerPatentResource.class);

	/**
	 * Injected by Spring; every endpoint delegates to it.
	 */
	@Autowired
	CustomerPatentService service;

	/**
	 * The id comes from the URL path and is converted to Long by JAX-RS before the service call.
	 */
	@GET
	@Produces("application/json")
    @Path("/getById/{id}")
    public CustomerPatent getById(@PathParam("id") Long id){
    	
        return service.getById(id);
    }

    @GET
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {

        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerPatent> getList(@QueryParam("queryJson") String queryJson) {
            
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {

        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * Unlike getById, this takes the id inside queryJson rather than the path, and it returns the
     * service's response map.
     */
    @GET  
    @Produces("application/json")  
    @Path("/getMapById")
    public Map getMapById(@QueryParam("queryJson") String queryJson){  
        return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    @GET  
    @Produces("application/json")  
    @Path("/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson){  
        return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * The request body is bound to a Map whose keys become the service's create parameters.
     */
    @POST
    @Path("/create")
	@Produces("application/json")
	public Map create(Map paramMap) {
        
        return service.create(paramMap);
    }

    @PUT
    @Path("/update")
    @Produces("application/json")
    public Map update(Map paramMap) {

        return service.update(paramMap);
    }

    /**
     * Deletion uses POST with a body rather than DELETE, so the criteria map arrives as the
     * request body.
     */
    @POST
    @Path("/delete")
    @Produces("application/json")
    public Map delete(Map paramMap) {

        return service.delete(paramMap);
    }

}
