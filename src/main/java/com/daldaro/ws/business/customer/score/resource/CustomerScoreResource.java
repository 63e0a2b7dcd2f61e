/*
 * Exposes customer score operations as JSON REST endpoints under /customer/score and hands each
 * request to the injected service. Older endpoints take a JSON string from the path or from form
 * fields and convert it to a map first. The create, update and list endpoints replace a plain
 * passwd with a hash salted by customerId before the map reaches the service, so stored and
 * queried values use the same form. The v2 endpoints pass their maps through unchanged.
 */
package com.daldaro.ws.business.customer.score.resource;

import com.daldaro.ws.business.customer.score.service.CustomerScoreService;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.model.CustomerScore;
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

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * CustomerScoreResource controller层
 */
@Component("customerScoreResource")
@Path("/customer/score")
public class CustomerScoreResource  extends BaseResponseObject
{
	
	private static final Logger logger = Logger.getLogger(CustomerScoreResource.class);
	
	
	/**
	 * Injected by Spring; every endpoint delegates to this service and returns its result as is.
	 */
	@Autowired
	CustomerScoreService service;
	
	
	/**
 	 * customerCreate
	 * @param jsonString
	 * @return
	 */
	@POST 
    @Path("/create/{jsonString}") 
    @Produces({"application/json"}) 
    public BaseResponseObject create(@PathParam("jsonString") String jsonString){

		Map paramMap = ConvertUtil.jsonStringToHashMap(jsonString);
		// A request without customerId gets the current time in milliseconds as its id, and that
		// id is written back into the map so the service stores the same value that salted the
		// hash.
		String customerId = paramMap.get("customerId") != null ? paramMap.get("customerId").toString() : String.valueOf(System.currentTimeMillis());
		paramMap.put("customerId", customerId);
		String realPassword = String.valueOf(paramMap.get("passwd"));
		// The plain password is lower-cased before hashing, so "Secret" and "secret" give the same
		// hash; customerId must be settled first because it is the salt.
		String passwd = MD5PasswordEncoderUtil.encode(realPassword.toLowerCase(), customerId.toString());
		paramMap.put("passwd", passwd);
		
		BaseResponseObject res = service.create(paramMap);
		
        return res;
    }
	

	/**
 	 * customerUpdate
	 * @param jsonString
	 * @return
	 * @throws Exception
	 */
	@PUT 
    @Path("/update/{jsonString}") 
    @Produces({"application/json"}) 
    public BaseResponseObject update(@PathParam("jsonString") String jsonString) throws Exception{
    	
		Map paramMap = ConvertUtil.jsonStringToHashMap(jsonString);
		String realPassword = String.valueOf(paramMap.get("passwd"));
		
		// String.valueOf turns a missing passwd into the text "null", so both blank and "null"
		// mean leave the stored password unchanged.
		if(StringUtils.isNotBlank(realPassword) && !"null".equals(realPassword)){
			
			// When passwd is given, customerId must also be present, or toString throws a
			// NullPointerException.
			String passwd = MD5PasswordEncoderUtil.encode(realPassword.toLowerCase(), paramMap.get("customerId").toString());
	   	 	paramMap.put("passwd", passwd);
		}
		
		return service.update(paramMap);
    }
	
	
    /**
     * getById
     * @param pk
     * @return
     */
    @GET 
    @Produces({"application/json"}) 
	@Path("/getById/{id}") 
    public CustomerScore getById(@PathParam("id") Long pk){
    	
    	return service.getById(pk);
    }
    
    
    /**
     * getPageList
     * @param jsonString
     * @return
     */
    @GET 
    @Produces({"application/json"}) 
	@Path("/getPageList/{jsonString}") 
    public Page getPageList(@PathParam("jsonString") String jsonString){
    	
    	System.out.println("jsonString="+jsonString);
    	// The path segment is parsed into the filter map, and the service returns one page of
    	// matches.
    	Map paramMap = ConvertUtil.jsonStringToHashMap(jsonString);
    	
    	Page pageTbCartList = service.getPageList(paramMap);
    	
    	return pageTbCartList;
    }
    
    
    /**
     * getList
     * @param jsonString
     * @return
     * @throws Exception
     */
    @GET 
    @Produces({"application/json"}) 
	@Path("/getList/{jsonString}") 
    public List<CustomerScore> getList(@PathParam("jsonString") String jsonString) throws Exception{
    	
    	Map<String,String> paramMap = ConvertUtil.jsonStringToHashMap(jsonString);
		String realPassword = String.valueOf(paramMap.get("passwd"));
		
		if(StringUtils.isNotBlank(realPassword) && !"null".equals(realPassword)){
			
			 // The password filter is hashed the same way as on create, so the service can compare
			 // it with the stored hash instead of the plain text.
			 String passwd = MD5PasswordEncoderUtil.encode(realPassword.toLowerCase(), paramMap.get("customerId"));
		   	 paramMap.put("passwd", passwd);
		}
    	return service.getList(paramMap);
    }
    
    
    /**
     * getCount
     * @param form
     * @return
     * @throws Exception
     */
    @POST 
    @Produces({"application/json"}) 
	@Path("/getCount") 
    public Integer getCount(@Form CustomerScore form) throws Exception{

    	// The bound form fields are turned into a map, which the service uses to count matching
    	// rows.
    	return service.getCount(ConvertUtil.objToHashMap(form));
    }
    

    /**
     * 查询有效评分列表
     * @param queryJson
     * @return
     */
    @GET 
    @Produces({"application/json"}) 
	@Path("/v2/getMapList") 
    public Map getMapList(@QueryParam("queryJson") String queryJson){
    	
    	// The JSON filter comes from the queryJson query parameter instead of a path segment.
    	return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    /**
     * 
     * 评分
     * @param paramMap
     * @return
     */
    @POST 
    @Path("/v2/create") 
    @Produces({"application/json"}) 
    public Map create2(Map paramMap){
    	
    	// The request body arrives already as a map and reaches the service without password
    	// hashing.
    	return service.create2(paramMap);
    }

  /**
   * 
   * 取消评分
   * @param paramMap
   * @return
   */
    @PUT 
    @Path("/v2/update") 
    @Produces({"application/json"}) 
    public Map update2(Map paramMap){
    	
    	// As with create2, the map is passed through unchanged.
    	return service.update2(paramMap);
    }
    
}
