/*
 * Exposes system menu operations as JSON REST endpoints under /system/menu, and each endpoint
 * delegates to the injected SysMenuService. Form-bound TbWebSysMenu objects are flattened into
 * maps with ConvertUtil.objToHashMap before the call, so the service and DAO layers see only
 * key-value parameters. Writes return the service's BaseResponseObject; reads return entities,
 * lists, a Page or a count as the service gives them.
 */
package com.daldaro.ws.system.resource;

import com.daldaro.ws.system.service.SysMenuService;
import com.comm.model.TbWebSysMenu;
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

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("sysMenuResource")
@Path("/system/menu")
public class SysMenuResource extends BaseResponseObject
{
	private static final Logger logger = Logger.getLogger(SysMenuResource.class);

	@Autowired
	SysMenuService sysMenuService;

	@POST
	@Path("/create")
	@Produces( { "application/json" })
	public BaseResponseObject create(@Form TbWebSysMenu form) throws Exception
	{
		// objToHashMap turns the bound form fields into map entries, the only shape the service's
		// write and query methods accept.
		BaseResponseObject returnBaseResponseObject = sysMenuService.create(ConvertUtil.objToHashMap(form));

		return returnBaseResponseObject;
	}

	/**
	 * Updates use PUT, while create and all queries use POST with a form body; only getById reads
	 * its key from the URL path.
	 */
	@PUT
	@Path("/update")
	@Produces( { "application/json" })
	public BaseResponseObject update(@Form TbWebSysMenu form) throws Exception
	{
		return sysMenuService.update(ConvertUtil.objToHashMap(form));
	}

	@GET
	@Produces( { "application/json" })
	@Path("/getById/{id}")
	public TbWebSysMenu getById(@PathParam("id") Long id)
	{
		TbWebSysMenu tbCart;

		tbCart = sysMenuService.getById(id);

		return tbCart;
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getPageList")
	public Page getPageList(@Form TbWebSysMenu form) throws Exception
	{
		Page pageTbCartList = sysMenuService.getPageList(ConvertUtil.objToHashMap(form));

		return pageTbCartList;
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getList")
	public List<TbWebSysMenu> getList(@Form TbWebSysMenu form) throws Exception
	{
		Map hashMap = ConvertUtil.objToHashMap(form);

		// Prints the paging keys the form supplied to standard output, bypassing the logger; a
		// missing key prints null.
		System.out.println(new StringBuilder().append("page=").append(hashMap.get("page")).toString());
		System.out.println(new StringBuilder().append("pageSize=").append(hashMap.get("pageSize")).toString());
		System.out.println(new StringBuilder().append("firstResult=").append(hashMap.get("firstResult")).toString());
		System.out.println(new StringBuilder().append("maxResult=").append(hashMap.get("maxResult")).toString());

		List lst = sysMenuService.getList(hashMap);
		return lst;
	}

	@POST
	@Produces( { "application/json" })
	@Path("/getCount")
	public Integer getCount(@Form TbWebSysMenu form) throws Exception
	{
		return sysMenuService.getCount(ConvertUtil.objToHashMap(form));
	}

	@POST
	@Produces( { "application/json" })
	@Path("/querySameLevelById")
	public List<TbWebSysMenu> querySameLevelById(@FormParam("id") int id) throws Exception
	{
		return sysMenuService.querySameLevelById(id);
	}
}
