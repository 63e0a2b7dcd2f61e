/*
 * Serves REST endpoints under /log/cms/video/tag for creating, updating, fetching, paging, listing
 * and counting video tag log records. Every method hands its input to the injected service and
 * returns that result unchanged. Write calls pass the request body through as a raw Map. Read
 * calls take a JSON string in the queryJson query parameter and turn it into a map for the service
 * to filter on.
 */
package com.daldaro.ws.business.log.cms.video.resource;

import com.daldaro.ws.business.log.cms.video.service.LogCmsVideoTagService;
import com.comm.model.LogCmsVideoTag;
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

@Component("logCmsVideoTagResource")
@Path("/log/cms/video/tag")
public class LogCmsVideoTagResource extends BaseResponseObject{
	
	private static final Logger logger = Logger.getLogger(LogCmsVideoTagResource.class);
	
	/**
	 * Spring injects this field, so the service is available only when the class is obtained from
	 * the container as the named component.
	 */
	@Autowired
	LogCmsVideoTagService service;
	
	@POST
	@Path("/create")
	@Produces("application/json")
	public Map create(Map paramMap){
		return service.create(paramMap);
	}
	
	@PUT
	@Path("/update")
	@Produces("application/json")
	public Map update(Map paramMap){
		return service.update(paramMap);
	}
	
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public LogCmsVideoTag getById(@PathParam("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
		// The parsed map is the only filter or paging input that reaches the service.
		Map param = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getPageList(param);
	}
	
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<LogCmsVideoTag> getList(@QueryParam("queryJson") String queryJson){
		Map param = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getList(param);
	}
	
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson){
		Map param = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(param);
	}
}
