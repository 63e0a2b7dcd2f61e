/*
 * Serves customer education records over JAX-RS under /customer/education by passing each request
 * to CustomerEducationService and returning its result as JSON. Two sets of endpoints sit side by
 * side. The unprefixed ones return typed results such as BaseResponseObject, CustomerEducation,
 * Page, List and Integer. The /v2 ones take and return raw maps. Reads convert their queryJson
 * string with ConvertUtil.jsonStringToHashMap, and writes take the body as a Map.
 */
package com.daldaro.ws.business.customer.education.resource;

import com.daldaro.ws.business.customer.education.service.CustomerEducationService;
import com.comm.model.CustomerEducation;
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

@Component("customerEducationResource")
@Path("/customer/education")
public class CustomerEducationResource extends BaseResponseObject  {
    private static final Logger logger = Logger.getLogger(CustomerEducationResource.class);

    /**
     * Spring field-injects this service, so it is set only when the resource is obtained from the
     * container.
     */
    @Autowired
    CustomerEducationService service;


    /**
     * create
     *
     * @param paramMap
     * @return BaseResponseObject
     */
    @POST
    @Path("/create")
    @Produces({ MediaType.APPLICATION_JSON })
    public BaseResponseObject create(Map paramMap) {
        return service.create(paramMap);
    }

    /**
     * Update is mapped to PUT, unlike create, so clients must use that verb at both /update and
     * /v2/update.
     */
    @PUT
    @Path("/update")
    @Produces({ MediaType.APPLICATION_JSON })
    public BaseResponseObject update(Map paramMap) {
        return service.update(paramMap);
    }

    /**
     * getById
     * @param id
     * @return CustomerEducation
     */
    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CustomerEducation getById(@PathParam("id") Long id) {
        return service.getById(id);
    }

    /**
     * getPageList
     * @param queryJson
     * @return Page
     */
    @GET
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * getList
     * @param queryJson
     * @return List<CustomerEducation>
     */
    @GET
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerEducation> getList(@QueryParam("queryJson") String queryJson) {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * getCount
     * @param queryJson
     * @return Integer
     */
    @GET
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        // If the service returns null, JAX-RS answers with an empty 204 response instead of a zero
        // count.
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }



    /**
     * getMapById
     * @param queryJson
     * @return Map
     */
    @GET
    @Produces("application/json")
    @Path("/v2/getMapById")
    public Map getMapById(@QueryParam("queryJson") String queryJson) {
        // Unlike getById, the identifying value comes inside the queryJson map instead of a path
        // segment.
        return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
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
        return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     *
     * @param paramMap
     * @return Map
     */
    @POST
    @Path("/v2/create")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map create2(Map paramMap) {
        // The Java name differs from create because both take only a Map, and Java cannot overload
        // on return type alone.
        return service.create2(paramMap);
    }

    /**
     *
     * @param paramMap
     * @return Map
     */
    @PUT
    @Path("/v2/update")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map update2(Map paramMap) {
        return service.update2(paramMap);
    }

    /**
     *
     * @param paramMap
     * @return Map
     */
    @POST
    @Path("/v2/delete")
    @Produces({ MediaType.APPLICATION_JSON })
    public Map delete(Map paramMap) {
        // Deletion exists only in this /v2 form, sent by POST with the criteria in the body, and
        // it returns the service's map unchanged.
        return service.delete(paramMap);
    }
}
