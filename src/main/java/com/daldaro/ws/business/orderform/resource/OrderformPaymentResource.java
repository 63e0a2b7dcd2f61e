/*
 * Exposes order payment operations over JAX-RS under /orderform/payment, and each endpoint
 * delegates to OrderformPaymentService. Read endpoints take one JSON string in the queryJson query
 * parameter and turn it into a map with ConvertUtil. Create and update take the request body as a
 * Map. The Alipay notify and return endpoints exist in GET and POST forms, and each splits the
 * incoming parameters into a separate siteId value and the remaining params map before handing
 * both to the service.
 */
package com.daldaro.ws.business.orderform.resource;

import com.daldaro.ws.business.orderform.service.OrderformPaymentService;
import com.comm.model.OrderformPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("orderformPaymentResource")
@Path("/orderform/payment")
public class OrderformPaymentResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(OrderformPaymentResource.class);
	
	/**
	 * Injected by Spring; create, update and the read endpoints pass their input straight through
	 * to it.
	 */
	@Autowired
	OrderformPaymentService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public OrderformPayment getById(@PathParam("id") Long id){
		return this.service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {

		// queryJson holds the criteria as a JSON string; getList, getCount and pay_by_alipay
		// convert it in the same way.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<OrderformPayment> getList(@QueryParam("queryJson") String queryJson) {
		
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/pay_by_alipay")
	public BaseResponseObject pay_by_alipay(@QueryParam("queryJson") String queryJson) {
		return service.update_pay_by_alipay(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 支付宝异步通知(GET方式)，siteId单独取出，其余参数放入params
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/alipay_notify")
	public BaseResponseObject alipay_notify(@QueryParam("queryJson") String queryJson) {
		// siteId is read first and then removed from the parsed map, so the nested params no
		// longer carry it. For example, {"siteId":"7","notify_id":"n1"} becomes {siteId:"7",
		// params:{notify_id:"n1"}}.
		Map params = ConvertUtil.jsonStringToHashMap(queryJson);
		// These two values are printed to standard output rather than written through the class
		// logger.
		System.out.println("api params notify_id===="+params.get("notify_id"));
		System.out.println("api params subject===="+StringTool.getMapString(params, "subject"));
		String siteId = StringTool.getMapString(params, "siteId");
		params.remove("siteId");
		Map paramMap = new HashMap();
		paramMap.put("siteId", siteId);
		paramMap.put("params", params);
		return service.update_alipay_notify(paramMap);
	}
	@POST
	@Path("/alipay_notify_post")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject alipay_notify_post(Map params) {
		// This is the POST form of alipay_notify. The request body map itself loses siteId before
		// it is nested under params.
		String siteId = StringTool.getMapString(params, "siteId");
		params.remove("siteId");
		Map paramMap = new HashMap();
		paramMap.put("siteId",siteId);
		paramMap.put("params", params);
		return  service.update_alipay_notify(paramMap);
		
	}
	
	/**
	 * This uses the same siteId and params wrapping as alipay_notify, but it is forwarded to
	 * update_alipay_return.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/alipay_return")
	public BaseResponseObject alipay_return(@QueryParam("queryJson") String queryJson) {
		Map params = ConvertUtil.jsonStringToHashMap(queryJson);
		System.out.println("api params notify_id====" + params.get("notify_id"));
		String siteId = StringTool.getMapString(params, "siteId");
		params.remove("siteId");
		Map paramMap = new HashMap();
		paramMap.put("siteId",siteId);
		paramMap.put("params", params);
		return  service.update_alipay_return(paramMap);
	}
	/**
	 * This is the POST form of alipay_return. It removes siteId from the body map in place and
	 * wraps it the same way.
	 */
	@POST
	@Path("/alipay_return_post")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject alipay_return_post(Map params) {
		String siteId = StringTool.getMapString(params, "siteId");
		params.remove("siteId");
		Map paramMap = new HashMap();
		paramMap.put("siteId",siteId);
		paramMap.put("params", params);
		return  service.update_alipay_return(paramMap);
		
	}
	
}
