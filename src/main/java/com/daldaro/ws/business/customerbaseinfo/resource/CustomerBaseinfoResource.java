/*
 * Exposes customer base-info records as a JSON REST resource under /customer/baseinfo, and each
 * endpoint hands its work to the injected CustomerBaseinfoService. The create and update endpoints
 * pass the request body Map straight through. Every read endpoint takes a single queryJson query
 * parameter, turns it into a HashMap with ConvertUtil, and passes that map to the matching service
 * query. The class adds no checks of its own, so empty or malformed filters behave however
 * ConvertUtil and the service treat them.
 */
package com.daldaro.ws.business.customerbaseinfo.resource;

import com.daldaro.ws.business.customerbaseinfo.service.CustomerBaseinfoService;
import com.comm.model.CustomerBaseinfo;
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

/**
 * 面向接口的客户业务接口实现类
 */
@Component("customerBaseinfoResource")
@Path("/customer/baseinfo")
public class CustomerBaseinfoResource extends BaseResponseObject {

    private static final Logger logger = Logger.getLogger(CustomerBaseinfoResource.class);

    @Autowired
    CustomerBaseinfoService service;


    /**
     * 创建一条客户信息
     *
     * @param paramMap
     * @return
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap) {
        // The service builds the BaseResponseObject and it is returned unchanged, so success or
        // error details come from the service.
        return service.create(paramMap);
    }

    /**
     * 更新一条客户信息
     *
     * @param paramMap
     * @return
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap) {
        return service.update(paramMap);
    }

    /**
     * 通过customerId获取客户信息
     *
     * @param id 唯一标示
     * @return 返回id所对应的客户信息
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public CustomerBaseinfo getById(@PathParam("id") Long id) {
        return service.getById(id);
    }

    /**
     * 通过paramMap的参数分页查询
     *
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // Paging values, if any, must travel inside queryJson, because no separate page parameters
        // are read here.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 通过paramMap的参数进行查询
     *
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<CustomerBaseinfo> getList(@QueryParam("queryJson") String queryJson) {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 通过条件进行记录统计
     *
     * @param queryJson 查询条件列表
     * @return 返回记录总书
     * @throws Exception ex
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) throws Exception {
        // Any Exception from parsing or counting propagates to the JAX-RS layer instead of being
        // caught here.
        Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);

        return service.getCount(paramMap);
    }


    /**
     * @param queryJson 查询条件列表
     * @return 返回记录总书
     * @throws Exception ex
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getSearchCount")
    public Integer getSearchCount(@QueryParam("queryJson") String queryJson) throws Exception {
        return service.getSearchCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }


    /**
     * Uses the same queryJson convention as getPageList but calls the service's search paging
     * rather than its plain paging.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getSearchPageList")
    public Page getSearchPageList(@QueryParam("queryJson") String queryJson) {
        return service.getSearchPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 通过参数进行查询（solr）
     *
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getSearchPageListBySolr")
    public Page getSearchPageListBySolr(@QueryParam("queryJson") String queryJson) {
        // Same filter map as the other search endpoints, routed to the service's Solr-backed paged
        // query.
        return service.getSearchPageListBySolr(ConvertUtil.jsonStringToHashMap(queryJson));
    }
}
