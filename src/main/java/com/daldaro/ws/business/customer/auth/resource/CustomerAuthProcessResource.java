/*
 * Exposes customer auth process records as JSON REST endpoints under /customer/auth/process, each
 * method handing its input to the injected CustomerAuthProcessService and returning the result
 * unchanged. Create and update take the request body as an untyped Map. The three query endpoints
 * read a JSON text from the queryJson query parameter and convert it to a map first, so filtering
 * and paging are decided in the service.
 */
package com.daldaro.ws.business.customer.auth.resource;

import com.daldaro.ws.business.customer.auth.service.CustomerAuthProcessService;
import com.comm.model.CustomerAuthProcess;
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

@Component("customerAuthProcessResource")
@Path("/customer/auth/process")
public class CustomerAuthProcessResource extends BaseResponseObject
{
    private static final Logger logger = Logger.getLogger(CustomerAuthProcessResource.class);

	@Autowired
	CustomerAuthProcessService service;

	@Path("/create")
	@POST
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map paramMap)
	{
		return service.create(paramMap);
	}

	@Path("/update")
	@PUT
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map paramMap)
	{
		return service.update(paramMap);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public CustomerAuthProcess getById(@PathParam("id") Long id)
	{
		return service.getById(id);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson)
	{
		// getList and getCount convert queryJson the same way, so one filter text can be reused
		// across all three queries.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CustomerAuthProcess> getList(@QueryParam("queryJson") String queryJson)
	{
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson)
	{
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
