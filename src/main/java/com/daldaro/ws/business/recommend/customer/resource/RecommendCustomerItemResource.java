/*
 * Exposes REST endpoints under /recommend/customer/item/v2 and delegates each one to
 * RecommendCustomerItemService. Reads parse a queryJson query string into a map, using one of two
 * ConvertUtil helpers depending on the endpoint. Writes pass the request body Map to the service
 * and return its map result. A write also catches any exception from the service, prints it, and
 * returns null instead of propagating it.
 */
package com.daldaro.ws.business.recommend.customer.resource;

import com.daldaro.ws.business.recommend.customer.service.RecommendCustomerItemService;
import com.comm.model.RecommendCustomerItem;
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
 * RecommendCustomerItemResource
 * 
  */

@Component("recommendCustomerItemResource")
@Path("/recommend/customer/item/v2")
public class RecommendCustomerItemResource extends BaseResponseObject {

	private final static Logger logger = Logger
			.getLogger(RecommendCustomerItemResource.class);
	@Autowired
	RecommendCustomerItemService service;

	/**
	 * getById
	 *
	 * @return RecommendCustomerItem
	 */
	@GET
	@Produces("application/json")
	@Path("/getById/{id}")
	public RecommendCustomerItem getById(@PathParam("id") Long id) {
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
		// getPageList, getList and getCount convert queryJson with jsonStringToHashMap, as the
		// first-stage resource does.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * List
	 *
	 * @return List<RecommendCustomerItem>
	 */
	@GET
	@Produces("application/json")
	@Path("/getList")
	public List<RecommendCustomerItem> getList(@QueryParam("queryJson") String queryJson){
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
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		// This endpoint and getMapById convert queryJson with objToHashMap instead, so their input
		// goes through a different helper than the other reads.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}
	/**
	 * getMapById
	 *
	 * @return Map
	 */
	@GET
	@Produces("application/json")
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson){
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}
	/**
	 * create
	 *
	 * @return Map
	 */
	@POST
	@Path("/create")
	@Produces("application/json")
	public Map create2(Map paramMap) {
		// Starts as null, so any failure in the service leaves null as the response body.
		Map map = null;
		try {
			map = service.create(paramMap);
		} catch (Exception ex){
			// The exception is printed to standard error and not rethrown. The client gets the
			// same null it would get if the service itself returned null.
			ex.printStackTrace();
		}
		return map;
	}
	/**
	 * delete
	 *
	 * @return Map
	 */
	@POST
	@Path("/delete")
	@Produces("application/json")
	public Map delete(Map paramMap){
		// Same catch-and-return-null handling as create2, so a failed delete also yields null.
		Map map = null;
		try {
			map = service.delete(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}
	/**
	 * update
	 *
	 * @return Map
	 */
	@PUT
	@Path("/update")
	@Produces("application/json")
	public Map update2(Map paramMap) {
		// Same handling again: any exception from service.update is printed, and null is returned.
		Map map = null;
		try {
			map = service.update(paramMap);
		} catch (Exception ex){
			ex.printStackTrace();
		}
		return map;
	}
}
