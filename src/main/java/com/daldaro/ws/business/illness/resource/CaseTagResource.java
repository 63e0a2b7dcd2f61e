/*
 * Exposes case-tag operations as JSON REST endpoints under /case/tag. Each one passes the request
 * body or parsed query straight to the injected CaseTagService and returns its result unchanged.
 * Filters arrive as one queryJson string that is turned into a map first, and the v2 endpoints
 * return maps rather than typed objects.
 */
package com.daldaro.ws.business.illness.resource;

import com.daldaro.ws.business.illness.service.CaseTagService;
import com.comm.model.CaseTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import javax.ws.rs.DELETE;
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

@Component ("caseTagResource")
@Path ("/case/tag")
public class CaseTagResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CaseTagResource.class);
	
	@Autowired
	CaseTagService  service;
	
	@POST
	@Path ("/create")
	@Produces ("application/json")
	public BaseResponseObject create(Map paramMap){
		// Returns the service's BaseResponseObject as it is; the v2 create below returns a map
		// instead.
		return service.create(paramMap);
	}	
	
	@PUT
	@Path ("/update")
	@Produces ("application/json")
	public BaseResponseObject update(Map paramMap){
		return  service.update(paramMap);
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getById/{id}")
	public CaseTag getById(@PathParam ("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getPageList")
	public Page getPageList(@QueryParam ("queryJson") String queryJson){	

		// queryJson is parsed from a JSON string into a map, which is passed on as the service's
		// parameter map.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getList")
	public List<CaseTag> getList(@QueryParam ("queryJson") String queryJson){
		
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	@GET
	@Produces ("application/json")
	@Path ("/getCount")
	public Integer getCount(@QueryParam ("queryJson") String  queryJson){
		
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
	@Path ("/v2/create")
	@Produces ("application/json")
	public Map create2(Map paramMap){
		return service.create2(paramMap);
	}	
	
	@PUT
	@Path ("/v2/update")
	@Produces ("application/json")
	public Map update2(Map paramMap){
		return  service.update2(paramMap);
	}
	
	// Here deletion is bound to HTTP DELETE with a request body, whereas the attachment resource
	// uses POST for its delete.
	@DELETE
	@Path("/v2/delete")
	@Produces ("application/json")
	public Map delete(Map paramMap){
		return service.delete(paramMap);
	}
	

	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getMapById")
	public Map getMapById(@QueryParam ("queryJson") String queryJson){
		
		// Uses objToHashMap rather than jsonStringToHashMap to turn queryJson into the lookup map.
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}
}
