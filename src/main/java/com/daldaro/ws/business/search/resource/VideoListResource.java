/*
 * Exposes video list queries over REST under /videoList: each endpoint parses the queryJson query
 * parameter into a HashMap with ConvertUtil and returns VideoListService's page, list or count
 * unchanged. None of the endpoints catch anything, so parse or query failures propagate out to the
 * REST framework.
 */
package com.daldaro.ws.business.search.resource;

import com.daldaro.ws.business.search.service.VideoListService;
import com.comm.model.SearchModel;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("videoListResource")
@Path("/videoList")
public class VideoListResource extends BaseResponseObject {

	
	private static final Logger logger = Logger.getLogger(VideoListResource.class);
	
	@Autowired
	VideoListService service;
	
	/**
	 * 通过查询参数检索出记录集合
	 * @param queryJson 查询信息Json
	 * @return 分页对象
	 * @throws Exception
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) throws Exception {
		// The whole map, including any paging keys the client put in queryJson, goes to the
		// service; nothing here checks or defaults them.
		Page page = service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
		return page;
	}
	
	/**
	 * 通过查询参数检索出记录集合
	 * @param queryJson 查询信息Json
	 * @return 集合对象
	 * @throws Exception
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getList")
	public List<SearchModel> getList(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 通过查询参数检索出记录数量
	 * @param queryJson
	 * @return 记录数量
	 * @throws Exception
	 */
	@POST
	@Produces({ "application/json" })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) throws Exception {
		// Registered for POST although its only input is queryJson in the query string.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
}
