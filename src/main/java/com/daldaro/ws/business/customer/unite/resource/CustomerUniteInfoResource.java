/*
 * Exposes customer unite info over JAX-RS under the v2 path and forwards every call to the
 * Spring-injected service, so this class holds no logic or state of its own. Write endpoints pass
 * the request body map through unchanged. Query endpoints other than getById take one queryJson
 * string, convert it to a HashMap with ConvertUtil, and pass that map on as the filter. The two
 * Weixin binding endpoints read only customerId from the body.
 */
package com.daldaro.ws.business.customer.unite.resource;

import com.daldaro.ws.business.customer.unite.service.CustomerUniteInfoService;
import com.comm.model.CustomerUniteInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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
 *WS对外接口 CustomerUniteInfo
 */
@Component("customerUniteInfoResource") 
@Path("/customer/unite/info/v2")
public class CustomerUniteInfoResource extends BaseResponseObject{
	private static final Logger logger = Logger.getLogger(CustomerUniteInfoResource.class);
	/**
	 * Injected by Spring and shared by every endpoint; a request reaching any method before
	 * injection would fail on this reference.
	 */
	@Autowired
    CustomerUniteInfoService service;
	
	/**
	 * 创建CustomerUniteInfo
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create(Map paramMap) {
		// The body map goes to the service as is, and the returned map becomes the JSON response.
		return this.service.create(paramMap);
	}
	/**
	 * 修改CustomerUniteInfo
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update(Map paramMap) {
		return this.service.update(paramMap);
	}
	/**
	 * 根据ID查询CustomerUniteInfo信息
	 * @param id
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerUniteInfo getById(@PathParam("id") Long id) {
		// A non-numeric path segment cannot bind to the Long parameter, so the service is never
		// called in that case.
		return service.getById(id);
	}
	/**
	 * 根据条件查询CustomerUniteInfo分页列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
		// The same JSON-to-map conversion is used by getList, getCount, getMapList and getMapById,
		// so one queryJson shape can filter all five.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/*
	 * 查询很多数据
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerUniteInfo> getList(@QueryParam("queryJson") String queryJson){
		// The list is returned exactly as the service builds it, with no extra filtering or
		// sorting here.
		List<CustomerUniteInfo> resList = service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
		return resList;
	}
	/**
	 * 根据条件查询CustomerUniteInfo总数
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 根据条件查询CustomerUniteInfo的Map列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson){
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 根据条件查询CustomerUniteInfo的Map
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 创建微信unionid信息
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/createWeixinUniteBind")
	@Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject createWeixinUniteBind(Map paramMap) throws Exception {
		// Unlike the unbind and check endpoints, this one forwards the whole body map rather than
		// pulling out customerId.
		return this.service.createWeixinUniteBind(paramMap);
	}

	/**
	 * 解绑微信
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/updateCancelWxBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject updateCancelWxBind(Map paramMap) throws Exception {
		// Only the customerId key is read from the body; any other keys are ignored.
		String customerId = StringTool.getMapString(paramMap, "customerId");
		return this.service.updateCancelWxBind(customerId);
	}

	/**
	 * isWeixinBind
	 * @return
	 * @throws Exception
	 */
	@POST
	@Path("/isWeixinBind")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject isWeixinBind(Map paramMap) throws Exception {
		// The service receives just the customerId string, as in updateCancelWxBind.
		String customerId = StringTool.getMapString(paramMap, "customerId");
		return this.service.isWeixinBind(customerId);
	}
}
