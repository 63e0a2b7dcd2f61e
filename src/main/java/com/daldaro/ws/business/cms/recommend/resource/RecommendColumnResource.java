/*
 * Exposes recommend columns over REST as JSON under /cms/recommend/column. Most endpoints bind the
 * form fields into a CmsRecommendColumn with RESTEasy's @Form and convert it with
 * ConvertUtil.objToHashMap. They pass that map to the injected RecommendColumnService and return
 * its result unchanged; getById takes a path id instead. Filters for the list, page and count
 * queries therefore arrive as POSTed form fields, not as query parameters.
 */
package com.daldaro.ws.business.cms.recommend.resource;

import com.daldaro.ws.business.cms.recommend.service.RecommendColumnService;
import com.comm.model.CmsRecommendColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("recommendColumnResource")
@Path("/cms/recommend/column")
public class RecommendColumnResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(RecommendColumnResource.class);

	@Autowired
	RecommendColumnService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(@Form CmsRecommendColumn form) throws Exception {
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
		return returnBaseResponseObject;
	}		
	
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(@Form CmsRecommendColumn form) throws Exception {
		return service.update(ConvertUtil.objToHashMap(form));
	}

	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsRecommendColumn getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public  Page getPageList(@Form CmsRecommendColumn form) throws Exception{
		Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));
		return pageTbCartList;
	}
	
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public  List<CmsRecommendColumn>  getList(@Form CmsRecommendColumn form) throws Exception{
		return service.getList(ConvertUtil.objToHashMap(form));
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer  getCount(@Form CmsRecommendColumn form) throws Exception{
		return service.getCount(ConvertUtil.objToHashMap(form));
	}
}
