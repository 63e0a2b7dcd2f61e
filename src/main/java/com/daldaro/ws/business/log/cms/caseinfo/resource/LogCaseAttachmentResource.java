/*
 * Exposes case attachment operations as JSON web endpoints under log/case/attachment, handing each
 * request straight to the injected attachment service. The read endpoints take a queryJson query
 * string and turn it into a HashMap before the call. Create and update take the request body as a
 * map and return whatever map the service returns.
 */
package com.daldaro.ws.business.log.cms.caseinfo.resource;

import com.daldaro.ws.business.log.cms.caseinfo.service.LogCaseAttachmentService;
import com.comm.model.LogCaseAttachment;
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

@SuppressWarnings("rawtypes")
@Component("logCaseAttachmentResource")
@Path("log/case/attachment")
public class LogCaseAttachmentResource extends BaseResponseObject
{

    private static final Logger logger = Logger.getLogger(LogCaseAttachmentResource.class);

    /**
     * Field injection only works when Spring creates this component, so it must not be built with
     * new, or every endpoint would hit a null service.
     */
    @Autowired
    LogCaseAttachmentService service;

    @GET
    @Produces({ "application/json" })
    @Path("/getById/{id}")
    public LogCaseAttachment getById(@PathParam("id") Long Id)
    {
        return service.getById(Id);
    }

    @GET
    @Produces({ "application/json" })
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson)
    {
        // getPageList, getList and getCount convert queryJson the same way, so one JSON filter
        // string can drive all three queries.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces({ "application/json" })
    @Path("/getList")
    public List<LogCaseAttachment> getList(@QueryParam("queryJson") String queryJson)
    {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces({ "application/json" })
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson)
    {
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @POST
    @Path("/create")
    @Produces({ "application/json" })
    public Map create(Map map)
    {
        return service.create(map);
    }

    /**
     * Uses PUT where create uses POST; both pass the body map to the service unchanged.
     */
    @PUT
    @Path("/update")
    @Produces({ "application/json" })
    public Map update(Map map)
    {
        return service.update(map);
    }

}
