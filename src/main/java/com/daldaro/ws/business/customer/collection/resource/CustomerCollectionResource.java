/*
 * Exposes customer collection records as JAX-RS endpoints under /customer/collection, and each
 * endpoint passes its input to the injected CustomerCollectionService. Write endpoints take a JSON
 * body bound to a raw Map. Read endpoints take a JSON string from the path or from a queryJson
 * parameter and turn it into a HashMap with ConvertUtil first. The v2 endpoints return plain Maps
 * instead of the model type or BaseResponseObject. Only delete adds logic of its own: it finds the
 * record by customer, reference and type, then removes what it finds by id.
 */
package com.daldaro.ws.business.customer.collection.resource;

import com.daldaro.ws.business.customer.collection.service.CustomerCollectionService;
import com.comm.model.CustomerCollection;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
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
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("customerCollectionResource")
@Path("/customer/collection")
public class CustomerCollectionResource extends BaseResponseObject
{
	private static final Logger logger = Logger.getLogger(CustomerCollectionResource.class);
	
	@Autowired
	CustomerCollectionService service;
	
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap)
    {
		return service.create(paramMap);
    }
    
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap)
    {
		return service.update(paramMap);
    }
    
    @POST
    @Path("/delete")
    @Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject delete(Map paramMap)
    {
    	// The caller receives a false status when any step below throws; only reaching the end of
    	// the try block sets it to true.
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	
        try {
    		// The caller names the record by customer, reference and collection type rather than
    		// by id, so these three values become the lookup filter.
    		String customerId = StringTool.getMapString(paramMap,"customerId");
        	String refId = StringTool.getMapString(paramMap, "refId");
        	String collectionType = StringTool.getMapString(paramMap,"collectionType");
    		
        	Map list_paramMap = new HashMap();
        	list_paramMap.put("customerId", customerId);
        	list_paramMap.put("refId", refId);
        	list_paramMap.put("collectionType", collectionType);
        	// Asks the service for the first match only (offset 0, at most 1 row), so one call
        	// removes at most one record even when several match.
        	list_paramMap.put("firstResult", 0);
        	list_paramMap.put("maxResult", 1);
        	List<CustomerCollection> list =  service.getList(list_paramMap);
        	
        	// An empty result is not an error: nothing is deleted and the response still reports
        	// true.
        	if(!CollectionUtils.isEmpty(list)){
        		for(CustomerCollection CustomerCollection : list){
        			Map delete_param = new HashMap();
        			// Each removal goes by the found row's own id, through a fresh single-key map.
        			delete_param.put("id", CustomerCollection.getId());
        			service.delete(delete_param);
        		}
        	}
        	
        	responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			// The exception is only printed, so the response keeps its false status.
			ex.printStackTrace();
		}
        return responseObject;
    }
    
	@GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerCollection getById(@PathParam("id") Long id)
	{
		return service.getById(id);
	}
	
    @GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList/{jsonString}")
	public Page getPageList(@PathParam("jsonString") String jsonString) throws Exception
	{
		// The whole filter arrives as JSON inside the path segment and is parsed into a map before
		// paging.
		Map paramMap = ConvertUtil.jsonStringToHashMap(jsonString);
		Page pageTbCartList = service.getPageList(paramMap);
		
		return pageTbCartList;
	}
	
    @GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerCollection> getList(@QueryParam("queryJson") String queryJson)
	{
		// The queryJson parameter carries the filter as a JSON object string and is parsed the
		// same way.
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		List<CustomerCollection> list = service.getList(map);
		
		return list;
	}
	
	@GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) 
	{
		// Same parsing as getList, but the service builds the returned Map itself.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) 
	{
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
    
    @POST
    @Path("/v2/create")
    @Produces(MediaType.APPLICATION_JSON)
	public Map create2(Map paramMap)
    {
		return service.create2(paramMap);
    }
    
    @PUT
    @Path("/v2/update")
    @Produces(MediaType.APPLICATION_JSON)
	public Map update2(Map paramMap)
    {
		return service.update2(paramMap);
    }
    
    @POST
    @Path("/v2/delete")
    @Produces(MediaType.APPLICATION_JSON)
    public Map delete2(Map paramMap)
    {
		return service.delete2(paramMap);
    }
    
	@GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) throws Exception {
		// Counts with the same kind of JSON filter that getList accepts.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}
}
