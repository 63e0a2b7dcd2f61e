/*
 * Exposes customer follow-resource records as JSON endpoints under customer/follow/resource, and
 * most methods pass straight to CustomerFollowResourceService. GET endpoints turn the queryJson
 * query string into a map before the call. POST and PUT endpoints pass the request body map on
 * unchanged. Only delete and v2/create add their own logic. Delete removes every record that
 * matches a filter. After a successful insert, v2/create also links the customer to the customers
 * behind the tags named in refId.
 */
package com.daldaro.ws.business.customer.follow.resource.resource;

import com.daldaro.ws.business.comm.data.tag.service.CommDataTagService;
import com.daldaro.ws.business.customer.follow.people.service.CustomerFollowPeopleService;
import com.daldaro.ws.business.customer.follow.resource.service.CustomerFollowResourceService;
import com.comm.model.CommDataTag;
import com.comm.model.CustomerFollowResource;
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

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The un-prefixed endpoints exchange typed objects and BaseResponseObject, while the v2 endpoints
 * return plain maps.
 */
@Component("customerFollowResourceResource")
@Path("customer/follow/resource")
public class CustomerFollowResourceResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(CustomerFollowResourceResource.class);
	
	@Autowired
	CustomerFollowResourceService service;
	@Autowired
	CustomerFollowPeopleService customerFollowPeopleService;
	@Autowired
	CommDataTagService commDataTagService;

	@POST
	@Path("/create")
	@Produces("application/json")
	public BaseResponseObject create(Map paramMap){
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces("application/json")
	public BaseResponseObject update(Map paramMap){
		return service.update(paramMap);
	}

	/**
	 * Deletes by filter rather than by one id. paramMap is used as getList criteria, and each
	 * record found is then deleted on its own.
	 */
	@POST
	@Path("/delete")
	@Produces("application/json")
	public BaseResponseObject delete(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// These two entries replace any paging the caller sent, so getList returns every match
			// instead of one page.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", Long.MAX_VALUE);
			List<CustomerFollowResource> list = service.getList(paramMap);
			if(!CollectionUtils.isEmpty(list)){
				// One map is reused for each delete. Its id entry is overwritten on each pass, so
				// the service only sees the current record's id.
				Map delete_param = new HashMap();
				for(CustomerFollowResource customerFollowResource : list){
					delete_param.put("id", customerFollowResource.getId());
					service.delete(delete_param);
				}
			}
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			// On any exception the stack trace is printed and the response keeps the false status
			// set at the start.
			e.printStackTrace();
		} 
		return responseObject;
	}

	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public CustomerFollowResource getById(@PathParam("id") Long id){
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
	public List<CustomerFollowResource> getList(@QueryParam("queryJson") String queryJson){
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
	@Path("/v2/getCount")
	public Map getCount2(@QueryParam("queryJson") String queryJson){
		return service.getCount2(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces("application/json")
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		// The v2 read endpoints convert queryJson with ConvertUtil.objToHashMap, not with
		// jsonStringToHashMap as the endpoints above do.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson){
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}

	@POST
	@Path("/v2/create")
	@Produces("application/json")
	public Map create2(Map paramMap){
		// The insert runs first, and its result map is returned as is, whatever the tag linking
		// below does.
		Map result = service.create2(paramMap);
		String refId = StringTool.getMapString(paramMap, "refId");
		String responseStatus = result.get("responseStatus").toString();
		// Linking happens only when the insert reports responseStatus "true" and the request
		// carries a non-empty refId.
		if("true".equals(responseStatus) && StringUtils.isNotEmpty(refId)){
			Map uniteMap = new HashMap();
			// refId becomes the idList filter, and at most 50 tags are fetched, so matches beyond
			// the first 50 get no people link.
			uniteMap.put("idList", refId);
			uniteMap.put("firstResult", 0);
	        uniteMap.put("maxResult", 50); 	
	        List<CommDataTag> list = commDataTagService.getList(uniteMap);
	        CommDataTag tag;
			// This map is shared by every iteration. customerId stays the request's value, and
			// refId is replaced by each tag's customerId. Example: tags owned by customers 7 and 9
			// lead to two create2 calls, linking the request customer to 7 and then to 9.
			Map followPeopleMap = new HashMap();
	        if(!CollectionUtils.isEmpty(list)){
	        	for(int i = 0; i < list.size(); i++){
	        		tag = list.get(i);
	        		followPeopleMap.put("customerId", paramMap.get("customerId"));
	        		followPeopleMap.put("refId", tag.getCustomerId());
	        		customerFollowPeopleService.create2(followPeopleMap);
	        	}
	        }
		}
		return result;
	}

	@PUT
	@Path("/v2/update")
	@Produces("application/json")
	public Map update2(Map paramMap){
		return service.update2(paramMap);
	}

	@POST
	@Path("/v2/delete")
	@Produces("application/json")
	public Map delete2(Map paramMap){
		return service.delete2(paramMap);
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getMapList/relate/people")
	public Map getRelatePeople(@QueryParam("queryJson") String queryJson){
		return service.getRelatePeople(ConvertUtil.objToHashMap(queryJson));
	}
	
	@GET
	@Produces("application/json")
	@Path("/v2/getMapList/relate/resource")
	public Map getRelateResource(@QueryParam("queryJson") String queryJson){
		return service.getRelateResource(ConvertUtil.objToHashMap(queryJson));
	}
}
