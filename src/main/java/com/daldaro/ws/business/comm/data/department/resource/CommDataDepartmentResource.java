/*
 * Exposes department records over REST under /comm/data/department, with endpoints to create,
 * update, fetch by id, page, list, count and map-list. Each endpoint turns its input into a
 * HashMap through ConvertUtil, hands it to the injected service and returns the service's result
 * unchanged. Form endpoints convert a bound CommDataDepartment, while the query endpoints take a
 * queryJson string.
 */
package com.daldaro.ws.business.comm.data.department.resource;

import com.daldaro.ws.business.comm.data.department.service.CommDataDepartmentService;
import com.comm.model.CommDataDepartment;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 科室表
 * </P>
 **/
@Component("commDataDepartmentResource")
@Path("/comm/data/department")
public class CommDataDepartmentResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CommDataDepartmentResource.class);
	/**
	 * Spring field injection fills this, so the resource works only when obtained as the Spring
	 * bean named above.
	 */
	@Autowired
	CommDataDepartmentService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(@Form CommDataDepartment form) throws Exception {
		// The form is flattened to a map, so the service reads field values by key rather than
		// through the typed object.
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
		return returnBaseResponseObject;
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(@Form CommDataDepartment form) throws Exception{
		return service.update(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CommDataDepartment getById(@PathParam("id") Long id) {
		// JAX-RS rejects a path segment that does not parse as a Long before this method runs.
		return service.getById(id);
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@Form CommDataDepartment form) throws Exception {
		Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));
		return pageTbCartList;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CommDataDepartment> getList(@QueryParam("queryJson") String queryJson) throws Exception {
		// The queryJson parameter is parsed as JSON text into the filter map.
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@Form CommDataDepartment form) throws Exception {
		// The same form-to-map conversion as getPageList is used here.
		return service.getCount(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson)  {
		// Unlike getList, the query string goes through objToHashMap, the converter used for form
		// objects, not jsonStringToHashMap.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}
}
