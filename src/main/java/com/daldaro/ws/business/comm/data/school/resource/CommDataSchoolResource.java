/*
 * Exposes REST endpoints under /comm/data/school and delegates each one to CommDataSchoolService.
 * Most endpoints bind form fields into a CommDataSchool through RESTEasy's @Form, then flatten it
 * with ConvertUtil.objToHashMap into the map the service takes, so the filter or update keys are
 * the form's fields. getList and getMapList instead use GET and take a queryJson string, which
 * ConvertUtil.jsonStringToHashMap parses. getPageList, queryByUnReCommend and getCount are mapped
 * to POST even though they only read, and they take their filters from form fields.
 */
package com.daldaro.ws.business.comm.data.school.resource;

import com.daldaro.ws.business.comm.data.school.service.CommDataSchoolService;
import com.comm.model.CommDataSchool;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.HashMap;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataSchoolResource")
@Path("/comm/data/school")
public class CommDataSchoolResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CommDataSchoolResource.class);
	
    /**
     * Injected by Spring. Every endpoint depends on it.
     */
    @Autowired
    CommDataSchoolService service;

//	create method	
	@POST
	@Path("/create")
	@Produces( { MediaType.APPLICATION_JSON })
	public BaseResponseObject create(@Form CommDataSchool form) throws Exception {
		// The throws Exception clause lets failures from the form-to-map conversion or from the
		// service propagate to RESTEasy.
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
		return returnBaseResponseObject;
	}
//	update method
	@PUT
	@Path("/update")
	@Produces( { MediaType.APPLICATION_JSON })
	public BaseResponseObject update(@Form CommDataSchool form) throws Exception {
		return service.update(ConvertUtil.objToHashMap(form));
	}
	
//	getById method
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public CommDataSchool getById(@PathParam("id") Long id) {
		return service.getById(id); 
	}
	
//	getPageList method
	@POST
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@Form CommDataSchool form) throws Exception {
		Page dataPage = service.getPageList(ConvertUtil.objToHashMap(form));
		return dataPage;
	}
	
	//unReCommendedSchoolList
	@POST
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/queryByUnReCommend")
	public HashMap<String, Object> queryByUnReCommend(@Form CommDataSchool form) throws Exception {
		// Unlike getPageList, the result is a plain HashMap built by the service rather than a
		// Page.
		return service.queryByUnReCommend(ConvertUtil.objToHashMap(form));
	}
	
//	getList method
	@GET
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CommDataSchool> getList(@QueryParam("queryJson") String queryJson) throws Exception {
		// Like getMapList, this takes its filter as a queryJson string over GET rather than as
		// form fields.
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
//	getCount method
	@POST
	@Produces( { MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@Form CommDataSchool form) throws Exception {
		return service.getCount(ConvertUtil.objToHashMap(form));
	}
	
	/**
	 * 获取完整的map列表
	 * 
	 * @param jsonStringWhere
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String jsonStringWhere) {
		// Returns an untyped Map rather than CommDataSchool entities. The filter keys come from
		// queryJson, as in getList.
		return service.getMapList(ConvertUtil.jsonStringToHashMap(jsonStringWhere));
	}
}
