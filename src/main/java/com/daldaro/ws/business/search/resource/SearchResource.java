/*
 * Exposes search records over REST under /search, turning the form object or queryJson string into
 * a HashMap with ConvertUtil and passing it to SearchService. The getPageList, getList and
 * getPageListBySolr endpoints catch any exception, print its stack trace and answer with a null
 * body; the other endpoints let failures reach the REST framework.
 */
package com.daldaro.ws.business.search.resource;

import com.daldaro.ws.business.search.service.SearchService;
import com.comm.model.SearchModel;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("searchResource")
@Path("/search")
public class SearchResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(SearchResource.class);
	
	@Autowired
	SearchService service;
	
	/**
	 * 编辑
	 * @param form 表单对象
	 * @return 是否成功标志
	 */
	@PUT
	@Path("/update")
	@Produces({ "application/json" })
	public BaseResponseObject update(@Form SearchModel form) throws Exception {
        // The bound form is flattened into a map, so the service sees the model's fields as map
        // entries rather than a SearchModel; its response object is returned as is.
        return service.update(ConvertUtil.objToHashMap(form));
    }

	/**
	 * 通过编号查询对象
	 * @param id
	 * @return 目标对象
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getById/{id}")
	public SearchModel getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	/**
	 * 通过查询参数检索出记录集合
	 * @param queryJson 查询信息Json
	 * @return 分页对象
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		// Stays null if parsing or the query throws, so the client receives no page rather than
		// the exception.
		Page page = null;
		try {
			page = service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
	
	/**
	 * 通过查询参数检索出关联记录集合
	 * @param queryJson 查询信息Json
	 * @return 分页对象
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getPageListAssociated")
	public Page getPageListAssociated(@QueryParam("queryJson") String queryJson) {
		return service.getPageListAssociated(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 通过查询参数检索出关联记录数量
	 * @param queryJson 查询信息Json
	 * @return 记录数量
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getAssociatedCount")
	public Integer getAssociatedCount(@QueryParam("queryJson") String queryJson) {
		return service.getAssociatedCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 通过查询参数检索出记录集合
	 * @param queryJson 查询信息Json
	 * @return 集合对象
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getList")
	public List<Map> getList(@QueryParam("queryJson") String queryJson) {
		// Stays null when parsing or the service call throws, so a failed lookup reaches the
		// client as an empty body.
		List<Map> list = null;
		try {
			list = service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 通过查询参数检索出记录数量
	 * @param queryJson 查询信息Json
	 * @return 记录数量
	 */
	@POST
	@Produces({ "application/json" })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) throws Exception {
		// Mapped to POST yet still reads queryJson from the query string, not from the request
		// body.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * Same pattern as getPageList but served by the service's getPageListBySolr; on any exception
	 * the stack trace is printed and null is returned.
	 */
	@GET
	@Produces({ "application/json" })
	@Path("/getPageListBySolr")
	public Page getPageListBySolr(@QueryParam("queryJson") String queryJson) {
		Page page = null;
		try {
			page = service.getPageListBySolr(ConvertUtil.jsonStringToHashMap(queryJson));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
	
}
