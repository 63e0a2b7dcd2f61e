/*
 * Exposes REST endpoints under /cms/joa that produce JSON for CmsJoa records. Each endpoint except
 * getById turns its input into a HashMap with ConvertUtil.objToHashMap and passes that map to the
 * injected JoaService. Whatever the service returns goes straight back to the caller. Records can
 * be created, updated, fetched by id, listed, paged and counted.
 */
package com.daldaro.ws.business.cms.joa.resource;

import com.daldaro.ws.business.cms.joa.service.JoaService;
import com.comm.model.CmsJoa;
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

@Component("joaResource")
@Path("/cms/joa")
public class JoaResource extends BaseResponseObject {
	/** 日志 */
	private static final Logger logger = Logger.getLogger(JoaResource.class);
	/** 服务 */
	@Autowired
	JoaService service;

	/**
	 * 创建
	 * 
	 * @param form
	 * @return BaseResponseObject
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(@Form CmsJoa form) throws Exception {
		// The form's bound fields are flattened into a map before the call, so the service sees
		// only keys and values, not the CmsJoa type.
		BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil
				.objToHashMap(form));
		return returnBaseResponseObject;
	}

	/**
	 * 修改
	 * 
	 * @param form
	 * @return BaseResponseObject
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(@Form CmsJoa form)
			throws Exception {
		// Same conversion as create, but exposed over PUT, and the service's response object is
		// returned directly.
		return service.update(ConvertUtil.objToHashMap(form));
	}

	/**
	 * 根据主键查询
	 * 
	 * @param id
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsJoa getById(@PathParam("id") Long id) {
		// The path id reaches the service as a Long unchanged, because no map is built for this
		// lookup.
		return service.getById(id);
	}

	/**
	 * 根据条件查询
	 * @param json
	 * @return List<CmsJoa>
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getJoaList/{json}")
	public List<CmsJoa> getJoaList(@PathParam("json") String json) throws Exception {
		// The raw path string, not a bound form, is what goes through objToHashMap here, and it
		// feeds the same service getList that POST /getList uses.
		return service.getList(ConvertUtil.objToHashMap(json));
	}

	/**
	 * 根据条件查询（分页）
	 * @param form
	 * @return Page
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@Form CmsJoa form)
			throws Exception {
		// The paged variant takes the same map conversion, and the service builds the returned
		// Page.
		Page pageTbCartList = service.getPageList(ConvertUtil
				.objToHashMap(form));
		return pageTbCartList;
	}

	/**
	 * 根据条件查询
	 * @param form
	 * @return List<CmsJoa>
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CmsJoa> getList(@Form CmsJoa form)
			throws Exception {
		return service.getList(ConvertUtil.objToHashMap(form));
	}

	/**
	 * 查询总数
	 * @param form
	 * @return Integer
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@Form CmsJoa form)
			throws Exception {
		// Counts with the same filter map the list endpoints use.
		return service.getCount(ConvertUtil.objToHashMap(form));
	}
}
