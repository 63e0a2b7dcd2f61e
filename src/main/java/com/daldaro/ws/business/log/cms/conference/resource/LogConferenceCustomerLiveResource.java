/*
 * Exposes HTTP endpoints under /log/conference/customer/live for the conference customer live log,
 * and each one forwards directly to LogConferenceCustomerLiveService. POST create and PUT update
 * pass the request body map through and return the service's BaseResponseObject. GET getById takes
 * its key from the path. The three query endpoints read a single queryJson query parameter, turn
 * it into a HashMap with ConvertUtil and hand that map to the matching service method, so page,
 * list and count requests share one filter format.
 */
package com.daldaro.ws.business.log.cms.conference.resource;

import com.daldaro.ws.business.log.cms.conference.service.LogConferenceCustomerLiveService;
import com.comm.model.LogConferenceCustomerLive;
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

/**
 * 项目功能描述：会议客户直播表日志
 */
@Component("logConferenceCustomerLiveResource")
@Path("/log/conference/customer/live")
public class LogConferenceCustomerLiveResource extends BaseResponseObject{
	private static final Logger logger = Logger.getLogger(LogConferenceCustomerLiveResource.class);

	@Autowired
	LogConferenceCustomerLiveService service;
	
	/**
	 * 创建
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap){
		return service.create(paramMap);
	}
	
	/**
	 * 更新
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap){
		return service.update(paramMap);
	}

	/**
	 * 根据主键，获取实体
	 * @param id
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public LogConferenceCustomerLive getById(@PathParam("id") Long id) {
		// The {id} path segment must convert to a Long before this method is reached.
		return service.getById(id);
	}
	
	/**
	 * 根据查询条件获取结果
	 * @param paramJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String paramJson){
		// The JSON text from queryJson is parsed into a map of filter keys and values before the
		// service call.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(paramJson));
	}
	
	/**
	 * 根据查询条件获取结果
	 * @param paramJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<LogConferenceCustomerLive> getList(@QueryParam("queryJson") String paramJson){
		return service.getList(ConvertUtil.jsonStringToHashMap(paramJson));
	}
	
	/**
	 * 根据查询条件获取总数
	 * @param paramJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String paramJson){
		// Takes the same queryJson form as getPageList and getList, parsed the same way.
		return service.getCount(ConvertUtil.jsonStringToHashMap(paramJson));
	}
}
