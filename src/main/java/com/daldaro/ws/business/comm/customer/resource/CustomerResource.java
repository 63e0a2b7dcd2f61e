/*
 * Exposes customer operations as JSON endpoints under /comm/customer and hands each one to the
 * injected CustomerService. Creation puts a time-based id into the request map and swaps the plain
 * password for an encoded one keyed by the lowercased email. The email-and-password lookup encodes
 * the submitted password the same way before asking the service for the customer. The list, page
 * and count queries each take one queryJson string, turn it into a map and pass it on unchanged.
 * getByEmail absorbs any exception and answers with null.
 */
package com.daldaro.ws.business.comm.customer.resource;

import com.daldaro.ws.business.comm.customer.service.CustomerService;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.TbCommCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.Calendar;
import java.util.Date;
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

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("customerResource")
@Path("/comm/customer")
public class CustomerResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CustomerResource.class);

	@Autowired
	CustomerService service;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) throws Exception {
		// The id is put into the map before the service call, so it replaces any customerId the
		// client sent.
		Long customerId = DateTimeUtil.uniqueCurrentTimeMillis();
		paramMap.put("customerId",customerId);
		
		//password
		String customerPassword = StringTool.getMapString(paramMap, "customerPassword");
		// Password and email are both lowercased first, so case in either does not change the
		// encoded value. getByEmailAndPassword repeats this exact step, and the two must stay in
		// step for a lookup to match.
		String password = MD5PasswordEncoderUtil.encode(customerPassword.toLowerCase(), StringTool.getMapString(paramMap, "email").toLowerCase());
		paramMap.put("customerPassword",password);
		
		BaseResponseObject returnBaseResponseObject = service.create(paramMap);
		return returnBaseResponseObject;
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) throws Exception {
		return service.update(paramMap);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public TbCommCustomer getById(@PathParam("id")Long id){
		return 	service.getById(id);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) throws Exception{
		Page pageTbCartList = service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
		return pageTbCartList;
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<TbCommCustomer> getList(@QueryParam("queryJson") String queryJson) throws Exception{
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * Starts from the current date and time and overrides only the non-blank year, month and day.
	 * Calendar.MONTH counts from zero, so a birth month of "3" yields April. A non-numeric value
	 * throws NumberFormatException.
	 */
	private Date getBirthDay(TbCommCustomer form){
		Calendar c = Calendar.getInstance();
		
		if(StringUtils.isNotBlank(form.getBirthYear())){
			c.set(Calendar.YEAR, Integer.valueOf(form.getBirthYear()));
		}
		if(StringUtils.isNotBlank(form.getBirthMonth())){
			c.set(Calendar.MONTH, Integer.valueOf(form.getBirthMonth()));
		}
		if(StringUtils.isNotBlank(form.getBirthDate())){
			c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(form.getBirthDate()));
		}
		return c.getTime();
	}
	
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByEmailAndPassword")
	public TbCommCustomer getByEmailAndPassword(@Form TbCommCustomer tbCommCustomer) throws Exception{
		System.out.println("getByEmailAndPassword tbCommCustomer.getEmail()="+tbCommCustomer.getEmail());
		tbCommCustomer.setCustomerPassword(
				MD5PasswordEncoderUtil.encode(tbCommCustomer.getCustomerPassword().toLowerCase(), tbCommCustomer.getEmail().toLowerCase()));
		TbCommCustomer result = null;
			result = service.getByEmail(tbCommCustomer);
		return result;
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getByEmail/{email}")
	public TbCommCustomer getByEmail(@PathParam("email") String email){
		TbCommCustomer result = null;
		
			// Any failure is printed and null is returned, so the request does not fail and the
			// caller simply receives null.
			try {
				TbCommCustomer tbCommCustomerParam = new TbCommCustomer();
				tbCommCustomerParam.setEmail(email);
				result = service.getByEmail(tbCommCustomerParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
	
	
}
