/*
 * Exposes resource property operations as JSON REST endpoints under /cms/resource/property/v2,
 * each forwarding to the injected service. Create, update and delete take the request body as a
 * map. Most queries take a queryJson string that is converted to a map. getCount binds form fields
 * into an entity and converts that to a map. Only create and update catch exceptions; they print
 * the stack trace and return null.
 */
package com.daldaro.ws.business.cms.property.resource;

import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.comm.model.CmsResourceProperty;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* CmsResourcePropertyResource Restful Api
* 
* 
*/
@Path("/cms/resource/property/v2")
@Component("cmsResourcePropertyResource")
public class CmsResourcePropertyResource extends BaseResponseObject {

    private static final  Logger             logger                   = Logger.getLogger(CmsResourcePropertyResource.class);

	/**
	 * Injected by Spring; every endpoint forwards to this service, so the class keeps no other
	 * working state.
	 */
	@Autowired
	CmsResourcePropertyService service;
	
	
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map params) {
		// Stays null when the service throws, so the caller then gets null instead of a result
		// map.
		Map map=null;
		try{
			map=service.create(params);
		}
		catch(Exception e){e.printStackTrace();}
		
		return map;
	}
	
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map params) {
		// Holds the service's result map, or null if the update call throws.
		Map msg=null;
		  try{
			   msg=service.update(params);
		Boolean flag=Boolean.parseBoolean(StringTool.getMapString(msg, "responseStatus"));
		  }
		  catch(Exception e){e.printStackTrace();}
		return msg;
	}
	
	
	@SuppressWarnings("rawtypes")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsResourceProperty getById(@PathParam("id")Long id) {
		
		return service.getById(id);
	}

	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson")String queryJson) {
		
		// The queryJson string is parsed as JSON into a HashMap of query criteria before the
		// service builds the page.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CmsResourceProperty> getList(@QueryParam("queryJson")String queryJson) {
		
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@Form CmsResourceProperty form) throws Exception {
		// RESTEasy binds the form fields into the entity, which is then turned into a map so the
		// service takes the same map input as the other queries; conversion errors propagate
		// through the throws clause.
		return service.getCount(ConvertUtil.<CmsResourceProperty>objToHashMap(form));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson")String queryJson) {
		
		return service.getMapList(ConvertUtil.<String>objToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson")String queryJson) {
		
		return service.getMapById(ConvertUtil.<String>objToHashMap(queryJson));
	}
	
	@POST
	@Path("/delete")
	@Produces(MediaType.APPLICATION_JSON)
	public Map delete2(Map params) {
		
		// The body map is passed on unchanged, and unlike create and update, exceptions here are
		// not caught.
		return service.delete(params);
	}
	
}
