/*
 * Maps HTTP calls under /cms/video/author onto the injected video author service and returns its
 * results as JSON. Create and update pass the request body map on unchanged, while the list, page
 * and count calls first turn their criteria (a queryJson string or a form-bound author) into a
 * map.
 */
package com.daldaro.ws.business.cms.video.resource;

import com.daldaro.ws.business.cms.video.service.VideoAuthorService;
import com.comm.model.CmsVideoAuthor;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("videoAuthorResource") 
@Path("/cms/video/author")
public class VideoAuthorResource extends BaseResponseObject{
	private static final Logger logger = Logger.getLogger(VideoAuthorResource.class);
	
	/**
	 * Injected by Spring; every endpoint delegates here, and the resource keeps no other state.
	 */
	@Autowired
	VideoAuthorService service;
	 
    @POST
    @Path("/create") 
    @Produces("application/json")
    public BaseResponseObject create(Map paramMap) {
    	return service.create(paramMap);
    }
    
    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
    }
    
    @GET
	@Produces("application/json")
	@Path("/getById/{id}")
    public CmsVideoAuthor getById(@PathParam("id") Long id){
		return service.getById(id);
	}
    
    @GET
   	@Produces("application/json")
   	@Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson){
    	// Uses the same queryJson-to-map conversion as getList, so one filter string works for
    	// both the paged and the full list.
    	return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
   	}
    
    @GET
	@Produces("application/json")
	@Path("/getList")
    public List<CmsVideoAuthor> getList(@QueryParam("queryJson") String queryJson){
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
    
    @POST
   	@Produces("application/json")
   	@Path("/getCount")
    public Integer getCount(@Form CmsVideoAuthor form) throws Exception{
		return service.getCount(ConvertUtil.objToHashMap(form));
   	}
}
