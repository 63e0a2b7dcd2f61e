/*
 * Exposes customer draft operations over JAX-RS under /customer/draft, and each method passes its
 * input straight to CustomerDraftService and returns that result as JSON. Writes take the request
 * body as a raw Map. Reads take either an id path segment or a queryJson query string, which
 * ConvertUtil.jsonStringToHashMap turns into a map first. The injected service is the only state
 * held, so the calls need no fixed order.
 */
package com.daldaro.ws.business.customer.draft.resource;

import com.daldaro.ws.business.customer.draft.service.CustomerDraftService;
import com.comm.model.CustomerDraft;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("customerDraftResource")
@Path("/customer/draft")
public class CustomerDraftResource extends BaseResponseObject {
    /**
     * Spring injects this package-private field by type, so the endpoints work only on the
     * container-built instance; one made with new would leave it null.
     */
    @Autowired
    CustomerDraftService customerDraftService;


    @POST
    @Path("/v2/create")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map create(Map paramMap) {
        return customerDraftService.create(paramMap);
    }

    @PUT
    @Path("/v2/update")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map update(Map paramMap) {
        return customerDraftService.update(paramMap);
    }

    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CustomerDraft getById(@PathParam("id") Long id) {
        return customerDraftService.getById(id);
    }

    @GET
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerDraft> getList(@QueryParam("queryJson") String queryJson) {
        return customerDraftService.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @POST
    @Path("/v2/delete")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map delete(Map paramMap) {
        return customerDraftService.delete(paramMap);
    }


    /**
     * getMapList
     * @param queryJson
     * @return Map
     */
    @GET
    @Produces("application/json")
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        return customerDraftService.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }


    /**
     * getCount
     * @param queryJson
     * @return Map
     */
    @GET
    @Produces("application/json")
    @Path("/v2/getCount")
    public Map getCount(@QueryParam("queryJson") String queryJson) {
        return customerDraftService.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }




}
