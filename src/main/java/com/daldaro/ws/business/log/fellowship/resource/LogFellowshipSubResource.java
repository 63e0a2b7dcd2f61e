/*
 * Provides fellowship-sub log records over JAX-RS at /log/fellowship/sub/v2, and every endpoint
 * delegates to the injected LogFellowshipSubService. Single records can be read as a typed entity
 * by Long path id, or as a Map by criteria carried in queryJson. Pages, lists and counts also take
 * queryJson, which ConvertUtil converts into a HashMap before the service call. Create by POST and
 * update by PUT pass the body Map to the service and return its Map result.
 */
package com.daldaro.ws.business.log.fellowship.resource;

import com.daldaro.ws.business.log.fellowship.service.LogFellowshipSubService;
import com.comm.model.LogFellowshipSub;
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
 * LogFellowshipSub资源
 */
@Component(value = "logFellowshipSubResource")
@Path("/log/fellowship/sub/v2")
public class LogFellowshipSubResource extends BaseResponseObject {
    private static final Logger logger = Logger.getLogger(LogFellowshipSubResource.class);

    /**
     * Injected by Spring, this is the only collaborator, so the resource's behaviour comes
     * entirely from this service.
     */
    @Autowired
    LogFellowshipSubService service;

    /**
     * 根据ID获取LogFellowshipSub
     *
     * @param id
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public LogFellowshipSub getById(@PathParam("id") Long id) {
        // JAX-RS parses the {id} segment into a Long, so /getById/9 reaches the service as 9L. A
        // segment that is not a number is rejected with 404 before this method is invoked.
        return service.getById(id);
    }

    /**
     * 获取LogFellowshipSub列表
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // The query JSON is converted to a HashMap and used as the criteria for the paged read.
        // The same conversion feeds getList and getCount.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 获取LogFellowshipSub列表
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<LogFellowshipSub> getList(@QueryParam("queryJson") String queryJson) {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 获取LogFellowshipSub总数
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        // The total is computed from the same kind of criteria map as the list reads, so one
        // queryJson string gives both a page and the count behind it.
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 根据ID获取LogFellowshipSub
     *
     * @param queryJson
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getMapById")
    public Map getMapById(@QueryParam("queryJson") String queryJson) {
        // There is no path id here, so the identifying values have to be supplied in the queryJson
        // map.
        return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 获取LogFellowshipSub列表
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 添加LogFellowshipSub
     *
     * @param paramMap
     * @return
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public Map create(Map paramMap) {
        // The request body arrives as a Map and goes to the service unchanged. The Map returned by
        // the service becomes the JSON reply.
        return service.create(paramMap);
    }

    /**
     * 修改LogFellowshipSub
     *
     * @param paramMap
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public Map update(Map paramMap) {
        // This update uses PUT and the same pass-through of the body map, and it returns the
        // service's Map directly.
        return service.update(paramMap);
    }

}
