/*
 * Exposes email-log records over JAX-RS under /log/email, and every endpoint hands its work to the
 * injected LogEmailService. Create (POST) and update (PUT) pass the request body map through
 * unchanged and return the service's status object. Reads use GET and select records in one of two
 * ways: by a numeric path id, or by a queryJson query parameter that ConvertUtil turns into a
 * HashMap of criteria for the service.
 */
package com.daldaro.ws.business.log.email.resource;

import com.daldaro.ws.business.log.email.service.LogEmailService;
import com.comm.model.LogEmail;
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
 * LogEmail资源
 */
@Component(value = "logEmailResource")
@Path("/log/email")
public class LogEmailResource extends BaseResponseObject {
    private static final Logger logger = Logger.getLogger(LogEmailResource.class);

    /**
     * Spring injects this service, and every endpoint calls through it, so the resource keeps no
     * per-request state of its own.
     */
    @Autowired
    LogEmailService service;

    /**
     * 添加LogEmail
     *
     * @param paramMap
     * @return
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap) {
        return service.create(paramMap);
    }

    /**
     * 修改LogEmail
     *
     * @param paramMap
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap) {
        return service.update(paramMap);
    }

    /**
     * 根据ID获取LogEmail
     *
     * @param id
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public LogEmail getById(@PathParam("id") Long id) {
        // JAX-RS converts the {id} segment to Long before this method runs, so
        // /log/email/getById/42 hands 42L to the service. A non-numeric segment fails that
        // conversion, and JAX-RS answers 404 without calling this method.
        return service.getById(id);
    }

    /**
     * 获取LogEmail列表
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // getPageList, getList and getCount build their criteria map with the same conversion, so
        // one queryJson string can drive a page, the full list and the total.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 获取LogEmail列表
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<LogEmail> getList(@QueryParam("queryJson") String queryJson) {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 获取LogEmail总数
     *
     * @return
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson) {
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

}
