/*
 * JAX-RS resource under /case/search that maps HTTP calls onto the injected CaseSearchService and
 * returns the service's result map as JSON. Create and update forward the request body map whole;
 * the delete endpoints accept a POST body, but only deleteById reads from it. Queries arrive as
 * GET with a JSON string in the queryJson parameter, which is converted to a map before it reaches
 * the service.
 */
package com.daldaro.ws.search.solr.resource;

import com.daldaro.ws.search.solr.service.CaseSearchService;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.string.StringTool;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("caseSearchResource")
@Path("/case/search")
public class CaseSearchResource extends BaseResponseObject {
	
	private static final  Logger logger = Logger.getLogger(CaseSearchResource.class);
	
    /**
     * Injected by Spring; every endpoint in this class delegates to it.
     */
    @Autowired
	CaseSearchService service;
		
	@POST
	@Path("/v2/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap)	
	{		
		return service.create(paramMap);		
	}
	@PUT
	@Path("/v2/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap)
	{
		return service.update(paramMap);
	}
	@POST
	@Path("/v2/delete")
	@Produces(MediaType.APPLICATION_JSON)
	public Map deleteAll(Map paramMap)
	{
		// The request body is accepted but not used; the service call takes no parameters.
		return service.deleteAll();		
	}
	@POST
	@Path("/v2/deleteByIndexType")
	@Produces(MediaType.APPLICATION_JSON)
	public Map deleteByIndexType(Map paramMap)
	{
		// Same as deleteAll: the body is ignored and the service decides which index type to
		// clear.
		return service.deleteByIndexType();		
	}

	@POST
	@Path("/v2/deleteById")
	@Produces(MediaType.APPLICATION_JSON)
	public Map deleteById(Map paramMap)
	{
		// Takes the value stored under "id" in the body as a string and passes it to the service
		// as the key of the entry to delete.
		String idValue=StringTool.getMapString(paramMap, "id");
		return service.deleteById(idValue);		
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String  queryJson) {
		// queryJson is a JSON object string such as {"q":"x"}; it is parsed into a HashMap and
		// handed to the service as the query parameters.
		return service.getMapList(ConvertUtil.jsonStringToHashMap( queryJson));
	}	
}
