/*
 * Serves daily customer statistics records as JSON, and each endpoint forwards its input to the
 * injected StatCustomerDailyService and returns that service's result unchanged. Create and update
 * take the request body as an untyped Map. The three query endpoints read one JSON string from the
 * queryJson parameter and convert it to a HashMap before the call.
 */
package com.daldaro.ws.business.stat.customer.resource;

import com.daldaro.ws.business.stat.customer.service.StatCustomerDailyService;
import com.comm.model.StatCustomerDaily;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The class-level path is the prefix for every method path below, so create is reached at
 * /stat/customer/daily/create.
 */
@Component("statCustomerDailyResource")
@Path("/stat/customer/daily")
public class StatCustomerDailyResource extends BaseResponseObject {
   private static final Logger logger = Logger.getLogger(StatCustomerDailyResource.class);

   @Autowired
     StatCustomerDailyService service;

   /**
    * 创建StatCustomerDaily
    */
   @POST
   @Path("/create")
   @Produces({ "application/json" })
   public BaseResponseObject create(Map paramMap) {
     return this.service.create(paramMap);
   }

   /**
    * 更新StatCustomerDaily
    */
   @PUT
   @Path("/update")
   @Produces({ "application/json" })
   public BaseResponseObject update(Map paramMap) {
     return this.service.update(paramMap);
   }

   /**
    *  使用id查找StatCustomerDaily
    */
   @GET
   @Produces({ "application/json" })
   @Path("/getById/{id}")
   public StatCustomerDaily getById(@PathParam("id") Long id) {
     // JAX-RS converts the path segment to a Long, so a non-numeric id fails before the service is
     // reached.
     return this.service.getById(id);
   }

   /**
    *  使用分页查找StatCustomerDaily
    */
   @GET
   @Produces({ "application/json" })
   @Path("/getPageList")
   public Page getPageList(@QueryParam("queryJson") String queryJson) {
     // If queryJson is absent, JAX-RS passes null, and that null goes straight to ConvertUtil.
     return this.service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
   }

   /**
    *  查找List
    */
   @GET
   @Produces({ "application/json" })
   @Path("/getList")
   public List<StatCustomerDaily> getList(@QueryParam("queryJson") String queryJson){
     // This parses queryJson the same way as getPageList and getCount, so one JSON string can be
     // reused across all three.
     return this.service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
   }

   /**
    *  获取列表总数
    */
   @GET
   @Produces({ "application/json" })
   @Path("/getCount")
   public Integer getCount(@QueryParam("queryJson") String queryJson){
     // The count comes back as a boxed Integer, so the JSON result is whatever the service
     // returns, null included.
     return this.service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
   }
}
