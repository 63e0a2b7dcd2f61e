/*
 * Exposes CustomerRefEducation operations as JAX-RS endpoints under /customer/refEducation. Every
 * method except getById binds request form fields into a CustomerRefEducation through RESTEasy
 * @Form. It converts that object with ConvertUtil.objToHashMap and passes the map to
 * CustomerRefEducationService. getById instead takes its id from the path. The query endpoints are
 * mapped to POST, so the form fields can carry the criteria.
 */
package com.daldaro.ws.business.customer.refeducation.resource;

import com.daldaro.ws.business.customer.refeducation.service.CustomerRefEducationService;
import com.comm.model.CustomerRefEducation;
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

@Component("customerRefEducationResource")
@Path("/customer/refEducation")
public class CustomerRefEducationResource extends BaseResponseObject{

	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CustomerRefEducationResource.class);
	
	/**
	 * 自动注入 CustomerRefEducation 服务
	 */
	@Autowired
	CustomerRefEducationService service;
	
	
	/**
	 * 
	 * 创建一个CustomerRefEducation
	 * @param form
	 * @return
	 * @throws Exception
	 */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(@Form CustomerRefEducation form) throws Exception{
        // The form object becomes a map before the service sees it, so only fields bound from the
        // form reach the service. Any exception from the conversion or the service escapes through
        // the declared throws Exception.
        BaseResponseObject returnBaseResponseObject =  service.create(ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }
    
    /**
     * 
     * 更新一个CustomerRefEducation
     * @param form
     * @return
     * @throws Exception
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(@Form CustomerRefEducation form) throws Exception{
        return service.update(ConvertUtil.objToHashMap(form));
    }
    
    /**
     * 
     * 根据id取CustomerRefEducation
     * @param id
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public CustomerRefEducation getById(@PathParam("id") Long id) {
        // id comes from the path; unlike the other endpoints no form is bound.
        return service.getById(id);
    }
    
    /**
     * 
     * 根据条件分页取CustomerRefEducation
     * @param form 
     * @return
     * @throws Exception
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@Form CustomerRefEducation form) throws Exception {
        // The entity form doubles as the search criteria, so the fields that were filled in become
        // the query map for paging.
        Page pageTbCartList =  service.getPageList(ConvertUtil.objToHashMap(form));
        return pageTbCartList;
    }
    
    /**
     * 
     * 根据条件取CustomerRefEducation列表
     * @param form
     * @return
     * @throws Exception 
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<CustomerRefEducation> getList(@Form CustomerRefEducation form) throws Exception {
        // Same conversion as getPageList, but the service returns the whole matching list.
        return service.getList(ConvertUtil.objToHashMap(form));
    }
    
    /**
     * 
     * 根据条件取CustomerRefEducation总数
     * @param form 
     * @return
     * @throws Exception
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@Form CustomerRefEducation form) throws Exception {
        // Same criteria map as getList; the service returns only the number of matches.
        return service.getCount(ConvertUtil.objToHashMap(form));
    }
	
}
