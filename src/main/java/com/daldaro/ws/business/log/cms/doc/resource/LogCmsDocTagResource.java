/*
 * Exposes tag records over REST under /log/cms/doc/tag and forwards every call to the injected
 * LogCmsDocTagService. It follows the same pattern as the document resource, except that create
 * and update return the service's plain Map rather than a BaseResponseObject.
 */
package com.daldaro.ws.business.log.cms.doc.resource;

import com.daldaro.ws.business.log.cms.doc.service.LogCmsDocTagService;
import com.comm.model.LogCmsDocTag;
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

@Component("logCmsDocTagResource")
@Path("/log/cms/doc/tag")
public class LogCmsDocTagResource extends BaseResponseObject{
    private static final Logger logger = Logger.getLogger(LogCmsDocTagResource.class);
	@Autowired
	LogCmsDocTagService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map map) {
		return service.create(map);
	}
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map map) {
		return service.update(map);
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public LogCmsDocTag getById(@PathParam("id") Long id) {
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
	public List<LogCmsDocTag> getList(@QueryParam("queryJson")String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson")String queryJson ) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}


}
