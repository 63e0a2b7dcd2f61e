/*
 * Exposes customer article operations as JSON REST endpoints under /customer/article and hands
 * each one to the injected CustomerArticleService. Create and update take the request body as a
 * map, and getById takes the id from the path. Every query endpoint takes a single queryJson
 * parameter, which ConvertUtil turns into a map before the service call. Whatever the service
 * returns is sent back as it is.
 */
package com.daldaro.ws.business.customer.article.resource;

import com.daldaro.ws.business.customer.article.service.CustomerArticleService;
import com.comm.model.CustomerArticle;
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

/**
 * 类说明：RESTful API暴露接口
 */
@Component(value = "customerArticleResource")
@Path("/customer/article")
public class CustomerArticleResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(CustomerArticleResource.class);
	
	/**
	 * Injected by Spring, so every endpoint below shares this one service instance.
	 */
	@Autowired
	CustomerArticleService service;
	
	/**
	 * A failed creation comes back inside the returned response object with a false status and a
	 * message, not as a thrown exception.
	 */
	@POST
	@Path("/create")
	@Produces(value = MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}
	
	@PUT
	@Path("/update")
	@Produces(value = MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerArticle getById(@PathParam(value = "id") Long id) {
		return service.getById(id);
	}
	
	/**
	 * queryJson is a JSON object string, and its keys become the map that the DAO statements read
	 * their parameters from.
	 */
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerArticle> getList(@QueryParam("queryJson") String queryJson) {
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		
		List<CustomerArticle> articleList =  service.getList(map);
		
		return articleList;
	}
	
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		return service.getCount(paramMap);
	}
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getSearchList")
	public List<CustomerArticle> getSearchList(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getSearchList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * Of the parsed map, the service uses only the keyword key, which it turns into a LIKE
	 * condition.
	 */
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getSearchCount")
	public Integer getSearchCount(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getSearchCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}	
	/**
	 * The service reads page and pageSize from this map and fails if either key is missing or is
	 * not a number.
	 */
	@GET
	@Produces(value = MediaType.APPLICATION_JSON)
	@Path("/getSearchPageList")
	public Page getSearchPageList(@QueryParam("queryJson") String queryJson) {
		return service.getSearchPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
