/*
 * Exposes customer password-reset records as JSON REST endpoints under /customer/resetpassword.
 * Each endpoint passes its input to CustomerResetPasswordService and returns the result as is. The
 * POST and PUT calls take the request body as a map. The read calls take a queryJson query
 * parameter, which ConvertUtil turns into a HashMap before the service call.
 */
package com.daldaro.ws.business.customer.resetpassword.resource;

import com.daldaro.ws.business.caos.service.CaosCustomerBaseinfoService;
import com.daldaro.ws.business.customer.resetpassword.service.CustomerResetPasswordService;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteService;
import com.comm.model.CustomerResetPassword;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("customerResetPasswordResource")
@Path("/customer/resetpassword")
public class CustomerResetPasswordResource extends BaseResponseObject{
	 private static final Logger logger = Logger.getLogger(CustomerResetPasswordResource.class);
	 
	 @Autowired
	 CustomerResetPasswordService service;
	 
	 @Autowired
	 CustomerUniteService customerUniteService;
	 
	 @Autowired
	 CaosCustomerBaseinfoService caosCustomerBaseinfoService;
	 /**
	  * Injected from the send.password.email.num.today property; the empty-string initializer
	  * applies only until Spring sets the value.
	  */
	 @Value("${send.password.email.num.today}")
	 private String send_password_email_num_today = "";
	 
	 @POST
	 @Path("/create")
	 @Produces({MediaType.APPLICATION_JSON })
	 public BaseResponseObject create(Map paramMap) {
		// The service builds the response object, so any success or failure report comes from
		// there and not from this resource.
		return this.service.create(paramMap);
	 }
	 
	 
	 @PUT
	 @Path("/update")
	 @Produces({MediaType.APPLICATION_JSON })
	 public BaseResponseObject update(Map paramMap) {
		return this.service.update(paramMap);
	 }
	 
	 @GET
	 @Produces({MediaType.APPLICATION_JSON })
	 @Path("/getById/{id}")
	 public CustomerResetPassword getById(@PathParam("id")Long id) {
		return this.service.getById(id);
	 }
	 
	 @GET
	 @Produces({MediaType.APPLICATION_JSON })
	 @Path("/getPageList")
	 public Page getPageList(@QueryParam("queryJson")String queryJson) {
		// queryJson holds a JSON object, for example ?queryJson={"customerId":5}, and is converted
		// into the criteria map that the service pages over.
		return this.service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	 }
	 
	 @GET
	 @Produces({MediaType.APPLICATION_JSON })
	 @Path("/getList")
	 public List<CustomerResetPassword> getList(@QueryParam("queryJson")String queryJson) {
		// The same query-string conversion as getPageList, but the full matching list is returned
		// instead of one page.
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		List<CustomerResetPassword> list = this.service.getList(map);
	    return list;
	 }
	 

	 @GET
	 @Produces({MediaType.APPLICATION_JSON })
	 @Path("/getCount")
	 public Integer getCount(@QueryParam("queryJson")String queryJson) {
		// Counts records that match the criteria decoded from queryJson.
		return this.service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	 }
	
}
