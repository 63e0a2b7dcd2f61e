/*
 * Exposes customer trends operations as JAX-RS JSON endpoints under /customer/trends, and each
 * endpoint hands its input straight to the injected CustomerTrendsService. Write endpoints take
 * the request body as a Map. Read endpoints take a single queryJson query parameter, turn it into
 * a map with ConvertUtil.jsonStringToHashMap and pass that map on. The v2 paths return plain maps
 * instead of BaseResponseObject or model types. The resource holds no per-request state apart from
 * the service and logger, so calls need no particular order.
 */
package com.daldaro.ws.business.customer.trends.resource;

import com.daldaro.ws.business.customer.trends.service.CustomerTrendsService;
import com.comm.model.CustomerTrends;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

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

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component(value = "customerTrendsResource")
@Path("/customer/trends")
public class CustomerTrendsResource extends BaseResponseObject {

    private static final Logger logger = Logger
            .getLogger(CustomerTrendsResource.class);

    /**
     * Injected by Spring and dereferenced by every endpoint; if the class is built outside Spring,
     * the field stays null and each call throws a NullPointerException.
     */
    @Autowired
    CustomerTrendsService service;

    @POST
    @Path(value = "/create")
    @Produces({"application/json"})
    public BaseResponseObject create(Map paramMap) {
        return this.service.create(paramMap);
    }

    @PUT
    @Path(value = "/update")
    @Produces({"application/json"})
    public BaseResponseObject update(Map paramMap) {
        return this.service.update(paramMap);
    }

    @GET
    @Produces({"application/json"})
    @Path("/getById/{id}")
    public CustomerTrends getById(@PathParam("id") Long id) {
        return this.service.getById(id);
    }

    @GET
    @Produces({"application/json"})
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // Every GET list endpoint repeats this JSON-to-map conversion, so what the service
        // receives for a missing or empty queryJson depends entirely on ConvertUtil.
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
        return this.service.getPageList(paramMap);
    }

    @GET
    @Produces({"application/json"})
    @Path("/getList")
    public List<CustomerTrends> getList(@QueryParam("queryJson") String queryJson) {
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
        return this.service.getList(paramMap);
    }

    @GET
    @Produces({"application/json"})
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
        return this.service.getCount(paramMap);
    }


    @GET
    @Produces({"application/json"})
    @Path("/getListTrendsByCustomerId")
    public List<HashMap> getListTrendsByCustomerId(@QueryParam("queryJson") String queryJson) {
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
        return this.service.getListTrendsByCustomerId(paramMap);
    }

    @GET
    @Produces({"application/json"})
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
        return this.service.getMapList(paramMap);
    }

    /**
     * The v2 create returns whatever map the service builds rather than a BaseResponseObject, so
     * clients of /v2 paths get a different response shape.
     */
    @POST
    @Path(value = "/v2/create")
    @Produces({"application/json"})
    public Map create2(Map paramMap) {
        return this.service.create2(paramMap);
    }

    @PUT
    @Path(value = "/v2/update")
    @Produces({"application/json"})
    public Map update2(Map paramMap) {
        return this.service.update2(paramMap);
    }
    /**
     * Deletion is mapped to POST on /delete rather than an HTTP DELETE, so callers send the
     * criteria as a request body map; the Java name delete2 still routes to the service's delete.
     */
    @POST
    @Path(value = "/delete")
    @Produces({"application/json"})
    public BaseResponseObject delete2(Map paramMap) {
        return this.service.delete(paramMap);
    }

}
