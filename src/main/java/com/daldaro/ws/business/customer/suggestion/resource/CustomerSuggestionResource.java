/*
 * Exposes customer suggestion operations as JSON REST endpoints under /customer/suggestion, each
 * forwarding straight to the injected CustomerSuggestionService. Queries take a queryJson query
 * parameter that ConvertUtil turns into a condition map, while create and update take the request
 * body as a map. The v2 create and update variants return plain maps instead of a
 * BaseResponseObject. getMapList also returns a map rather than a list of entities.
 */
package com.daldaro.ws.business.customer.suggestion.resource;

import com.daldaro.ws.business.customer.suggestion.service.CustomerSuggestionService;
import com.comm.model.CustomerSuggestion;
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

@Component("customerSuggestionResource")
@Path("/customer/suggestion")
public class CustomerSuggestionResource extends BaseResponseObject
{
    private static final Logger logger = Logger.getLogger(CustomerSuggestionResource.class);

    /**
     * Spring injects the service, and every endpoint depends on it being present.
     */
    @Autowired
    CustomerSuggestionService service;

    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap)
    {
        return this.service.create(paramMap);
    }

    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap)
    {
        // Unlike the statistics resource, this update returns the service's own response and has
        // no batch path.
        return this.service.update(paramMap);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public CustomerSuggestion getById(@PathParam("id") Long id)
    {
        return this.service.getById(id);
    }

    /***
     * 分页查询
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson)
    {
        // The parsed conditions go to the service, which decides the page contents.
        return this.service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
    * 返回集合
    * @param queryJson
    * @return
    */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<CustomerSuggestion> getList(@QueryParam("queryJson") String queryJson)
    {
        return this.service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson)
    {
        // This uses the same conversion as the list queries, so one queryJson can drive both a
        // list and its count.
        return this.service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
    * 集合查询 返回map
    * @param queryJson
    * @return
    */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson)
    {
        return this.service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @POST
    @Path("/v2/create")
    @Produces(MediaType.APPLICATION_JSON)
    public Map create2(Map paramMap)
    {
        // This takes the same body as create, but the reply is the Map the service builds rather
        // than a BaseResponseObject.
        return this.service.create2(paramMap);
    }

    @PUT
    @Path("/v2/update")
    @Produces(MediaType.APPLICATION_JSON)
    public Map update2(Map paramMap)
    {
        // Like create2, this returns the service's map directly, so the reply's shape is set
        // entirely by the service.
        return this.service.update2(paramMap);
    }
}
