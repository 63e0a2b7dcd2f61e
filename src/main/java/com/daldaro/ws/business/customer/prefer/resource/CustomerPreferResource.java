/*
 * Exposes prefer ("赞") operations as JAX-RS endpoints under /customer/prefer, each method handing
 * its input to CustomerPreferService and returning the service result as it is. POST and PUT
 * bodies arrive as a Map. GET queries take a single queryJson string that
 * ConvertUtil.jsonStringToHashMap turns into the parameter map. The first group returns
 * BaseResponseObject, entities, a Page or an Integer. The /v2 group returns Maps from create2,
 * update2, delete2, getMapList and getMapCount, while /v2/getList and /v2/getById reuse the same
 * service calls as the older paths.
 */
package com.daldaro.ws.business.customer.prefer.resource;

import com.daldaro.ws.business.customer.prefer.service.CustomerPreferService;
import com.comm.model.CustomerPrefer;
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

@Component("customerPreferResource")
@Path("/customer/prefer")
public class CustomerPreferResource extends BaseResponseObject{

	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CustomerPreferResource.class);
	
	/**
	 * 自动注入 CustomerPrefer 服务
	 */
	@Autowired
	CustomerPreferService service;
	
	
	/**
     * 
     * 功能：创建赞
     * 
     * @param paramMap
     * @return
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap){
        // No checks happen here; the request body map, with whatever keys it holds, goes straight
        // to the service.
        return service.create(paramMap);
    }
    
    /**
	 * 
	 * 更新赞
	 * @param paramMap
	 * @return
	 */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap){
        return service.update(paramMap);
    }
    
    /**
     * 
     * 根据id取赞
     * @param id
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public CustomerPrefer getById(@PathParam("id") Long id) {
        // id comes from the path segment; a value that cannot convert to Long is rejected by
        // JAX-RS before this method runs.
        return service.getById(id);
    }
    
    /**
     * 
     * 根据条件取赞
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // queryJson carries the whole query as one JSON object in the URL, e.g.
        // ?queryJson={"customerId":5} gives the map {customerId=5}.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * 
     * 根据条件取赞
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<CustomerPrefer> getList(@QueryParam("queryJson") String queryJson) {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * 
     * 根据条件取赞记录数
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        // The service's count comes back boxed as an Integer for the JSON response.
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    
    
    
    /*************************************************************************************
    ***********************************以下为RESTful接口**********************************
    **************************************************************************************/
    
    /**
     * 
     * 功能：创建赞
     * 
     * @param paramMap
     * @return
     */
    @POST
    @Path("/v2/create")
    @Produces(MediaType.APPLICATION_JSON)
    public Map create2(Map paramMap){
        // From here the /v2 paths mostly return Maps built by the *2 and *Map* service methods
        // rather than BaseResponseObject.
        return service.create2(paramMap);
    }
    
    /**
     * 
     * 功能：更新赞
     * @param paramMap
     * @return
     */
    @PUT
    @Path("/v2/update")
    @Produces(MediaType.APPLICATION_JSON)
    public Map update2(Map paramMap){
        return service.update2(paramMap);
    }
    
    /**
     * 
     * 功能：根据条件取赞
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * 功能：删除赞
     * 
     * @param paramMap
     * @return
     */
    @POST
    @Path("/v2/delete")
    @Produces(MediaType.APPLICATION_JSON)
    public Map delete2(Map paramMap){
    	// Deletion is mapped to POST, not DELETE, with the match conditions in the body map.
    	return service.delete2(paramMap);
    }
    
    /**
     * 功能：根据条件取赞 列表
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getList")
    public List<CustomerPrefer> getList2(@QueryParam("queryJson") String queryJson) {
        // Same service call as /getList; only the path differs.
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * 功能：根据id取单个赞
     * @param id
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getById/{id}")
    public CustomerPrefer getById2(@PathParam("id") Long id) {
        // Same service call as /getById/{id}; only the path differs.
        return service.getById(id);
    }
    
    
    /**
     * 功能：根据条件取赞Map总数
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getMapCount")
    public Map getMapCount(@QueryParam("queryJson") String queryJson) {
        // Counts are returned inside a Map here, unlike /getCount, which returns a bare Integer.
        return service.getMapCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
}
