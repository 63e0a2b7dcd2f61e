/*
 * Exposes REST endpoints under /recommend/customer/first and hands every call straight to
 * RecommendCustomerFirstService. Writes take the JSON request body as a raw Map and pass it on
 * unchanged. Reads take a queryJson query string, which ConvertUtil.jsonStringToHashMap turns into
 * a map before the service sees it. Results are returned as the service produces them, and the
 * resource keeps no state beyond the injected service.
 */
package com.daldaro.ws.business.recommend.customer.resource;

import com.daldaro.ws.business.recommend.customer.service.RecommendCustomerFirstService;
import com.comm.model.RecommendCustomerFirst;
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

/**
 * RecommendCustomerFirstResource
 *
 */

@Component("recommendCustomerFirstResource")
@Path("/recommend/customer/first")
public class RecommendCustomerFirstResource extends BaseResponseObject {
	private final static Logger logger = Logger
			.getLogger(RecommendCustomerFirstResource.class);
	/**
	 * Spring injects this service. Each endpoint below forwards to it, so all filtering,
	 * persistence and result shaping happen there.
	 */
	@Autowired
	RecommendCustomerFirstService service;
	
	/**
	 * create
	 *
	 * @return BaseResponseObject
	 */
	@POST
	@Path("/create")
	@Produces("application/json")
	public BaseResponseObject create(Map paramMap) {
		// The body is not checked here. Validation and the shape of the BaseResponseObject come
		// from service.create.
		return service.create(paramMap);
	}
    /**
    * update
    *
    * @return BaseResponseObject
    */
	@PUT
	@Path("/update")
	@Produces("application/json")
	public BaseResponseObject update(Map paramMap){
		return service.update(paramMap);
	}
	/**
	 * delete
	 *
	 * @return BaseResponseObject
	 */
	@POST
	@Path("/delete")
	@Produces("application/json")
	public BaseResponseObject delete(Map paramMap){
		return service.delete(paramMap);
	}
	/**
	 * truncate
	 *
	 * @return BaseResponseObject
	 */
	@POST
	@Path("/truncate")
	@Produces("application/json")
	public BaseResponseObject truncate(){
		// Takes no input at all, so what gets cleared is decided entirely by the service.
		return service.truncate();
	}
	/**
	 * getById
	 *
	 * @return RecommendCustomerFirst
	 */
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public RecommendCustomerFirst getById(@PathParam("id") Long id) {
		// The id is read from the URL path, so GET /recommend/customer/first/getById/42 passes
		// 42L.
		return service.getById(id);
	}
	/**
	 * pageList
	 *
	 * @return Page
	 */
	@GET
	@Produces("application/json")
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
		// Parsing the query string happens here rather than in the service, so the service always
		// receives a map, never raw JSON.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * List
	 *
	 * @return List<RecommendCustomerFirst>
	 */
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<RecommendCustomerFirst> getList(@QueryParam("queryJson") String queryJson){
		return service
				.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * Count
	 *
	 * @return Integer
	 */
	@GET
	@Produces("application/json")
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson){
		return service
				.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * pageMapList
	 *
	 * @return Map
	 */
	@GET
	@Produces("application/json")
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		// Unlike the other reads in this class, this endpoint is mapped under /v2.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * getMapById
	 *
	 * @return Map
	 */
	@GET
	@Produces("application/json")
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson){
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
