/*
 * Exposes system privilege operations as JSON REST endpoints under /system/priv. Each endpoint
 * delegates to the injected SysPrivService after flattening the bound TbWebSysPriv form into a map
 * with ConvertUtil.objToHashMap. It mirrors the menu resource without the same-level query: PUT
 * for update, GET with a path id for lookup, and POST for create and for the list, page and count
 * queries.
 */
package com.daldaro.ws.system.resource;

import com.daldaro.ws.system.service.SysPrivService;
import com.comm.model.TbWebSysPriv;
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

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("sysPrivResource")
@Path("/system/priv")
public class SysPrivResource extends BaseResponseObject
{
	private static final Logger logger = Logger.getLogger(SysPrivResource.class);

	/**
	 * Injected by Spring by type; every endpoint dereferences it.
	 */
	@Autowired
	SysPrivService service;

	@POST
	@Path("/create")
	@Produces( { "application/json" })
	public BaseResponseObject create(@Form TbWebSysPriv form) throws Exception
	{
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));

		return returnBaseResponseObject;
	}

	@PUT
	@Path("/update")
	@Produces( { "application/json" })
	public BaseResponseObject update(@Form TbWebSysPriv form) throws Exception
	{
		return service.update(ConvertUtil.objToHashMap(form));
	}

	/**
	 * The only endpoint taking its key from the URL; for example, GET /system/priv/getById/5
	 * passes 5L to the service.
	 */
	@GET
	@Produces( { "application/json" })
	@Path("/getById/{id}")
	public TbWebSysPriv getById(@PathParam("id") Long id)
	{
		TbWebSysPriv tbCart;

		tbCart = service.getById(id);

		return tbCart;
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getPageList")
	public Page getPageList(@Form TbWebSysPriv form) throws Exception
	{
		Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));

		return pageTbCartList;
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getList")
	public List<TbWebSysPriv> getList(@Form TbWebSysPriv form) throws Exception
	{
		// Echoes the bound systemId to standard output before the query, and prints null when the
		// form omits it.
		System.out.println(new StringBuilder().append("resource systemId=").append(form.getSystemId()).toString());
		return service.getList(ConvertUtil.objToHashMap(form));
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getCount")
	public Integer getCount(@Form TbWebSysPriv form) throws Exception
	{
		return service.getCount(ConvertUtil.objToHashMap(form));
	}
}
