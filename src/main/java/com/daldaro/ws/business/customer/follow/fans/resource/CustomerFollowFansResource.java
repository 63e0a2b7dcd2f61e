/*
 * JAX-RS resource under customer/follow/fans whose endpoints hand each request to the
 * CustomerFollowFansService and return its result as JSON. POST and PUT bind the request body to a
 * Map. The GET queries take one queryJson query parameter, which ConvertUtil.jsonStringToHashMap
 * parses into the filter map. getById instead takes the key from the path. create and update
 * return the service's BaseResponseObject as is, while /v2/getMapList returns a flattened Map
 * envelope.
 */
package com.daldaro.ws.business.customer.follow.fans.resource;

import com.daldaro.ws.business.customer.follow.fans.service.CustomerFollowFansService;
import com.comm.model.CustomerFollowFans;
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

@Component("customerFollowFansResource")
@Path("customer/follow/fans")
public class CustomerFollowFansResource extends BaseResponseObject {

    private static final Logger logger = Logger.getLogger(CustomerFollowFansResource.class);

    @Autowired
    CustomerFollowFansService service;

    /**
     * The JSON body is bound to the Map by whichever entity provider the JAX-RS runtime has
     * configured. The map then goes to the service unchanged.
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap) {
        return this.service.create(paramMap);
    }

    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap) {
        return this.service.update(paramMap);
    }

    /**
     * JAX-RS converts the {id} segment to a Long, so a non-numeric segment is rejected before this
     * method runs.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public CustomerFollowFans getById(@PathParam("id") Long id) {
        return this.service.getById(id);
    }

    /**
     * The whole filter travels as one JSON string in the queryJson parameter and must be
     * URL-encoded by the caller.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        return this.service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<CustomerFollowFans> getList(@QueryParam("queryJson") String queryJson) {
        return this.service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * Unlike getList, this returns a status-and-data envelope built by the service rather than a
     * bare list of beans.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        return this.service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }


    /**
     * Uses the same queryJson filter format as getList, so the same JSON can give both the rows
     * and their count.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        return this.service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
}
