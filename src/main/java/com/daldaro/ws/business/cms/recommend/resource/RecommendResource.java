/*
 * Exposes recommend entries over REST as JSON under /cms/recommend, passing each call to the
 * injected RecommendService. Writes take the request body as a raw Map. Queries take a single
 * queryJson parameter, which ConvertUtil.jsonStringToHashMap parses into the filter map, and
 * lookup takes a path id. Unlike the other endpoints, delete wraps the service call and reports
 * the outcome in a new BaseResponseObject.
 */
package com.daldaro.ws.business.cms.recommend.resource;

import com.daldaro.ws.business.cms.recommend.service.RecommendService;
import com.comm.model.CmsRecommend;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import javax.ws.rs.FormParam;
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

@Component("recommendResource")
@Path("/cms/recommend")
public class RecommendResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(RecommendResource.class);

	@Autowired
	RecommendService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@POST
	@Path("/truncate")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject truncate() {
		return service.updateTruncate();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsRecommend getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CmsRecommend> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/delete")
	public BaseResponseObject delete(@FormParam("id") long id) throws Exception {
		BaseResponseObject obj = new BaseResponseObject();
		try {
			service.delete(id);
			obj.setResponseStatus(true);
		} catch (Exception e) {
			obj.setResponseStatus(false);
		}
		return obj;
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
