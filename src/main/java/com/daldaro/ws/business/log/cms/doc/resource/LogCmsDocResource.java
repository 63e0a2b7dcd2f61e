/*
 * Exposes document records over REST under /log/cms/doc as a thin layer over the injected
 * LogCmsDocService, which does all the work. Writes take the JSON request body bound to a Map and
 * return the service's BaseResponseObject. Reads take either a path id or a queryJson query
 * parameter. ConvertUtil parses queryJson into a HashMap before it reaches the service, so the
 * list, page and count endpoints share one filter format.
 */
package com.daldaro.ws.business.log.cms.doc.resource;

import com.daldaro.ws.business.log.cms.doc.service.LogCmsDocService;
import com.comm.model.LogCmsDoc;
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

@Component("logCmsDocResource")
@Path("/log/cms/doc")
public class LogCmsDocResource extends BaseResponseObject{
    private static final Logger logger = Logger.getLogger(LogCmsDocResource.class);
	@Autowired
	LogCmsDocService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map map) {
		return service.create(map);
	}
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map map) {
		return service.update(map);
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public LogCmsDoc getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson")String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<LogCmsDoc> getList(@QueryParam("queryJson")String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson")String queryJson ) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}


}
