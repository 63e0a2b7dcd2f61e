/*
 * Exposes conference course records under /conference/course, and each request goes to the
 * injected ConferenceCourseService. Create and update receive the request body bound as a raw Map
 * and forward it without changes. Lookups instead take an id from the path or a queryJson string
 * parsed into a HashMap. The only thing shared between calls is the service reference.
 */
package com.daldaro.ws.business.cms.conference.resource;

import com.daldaro.ws.business.cms.conference.service.ConferenceCourseService;
import com.comm.model.ConferenceCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringUtil;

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

@Component("conferenceCourseResource")
@Path("/conference/course")
public class ConferenceCourseResource extends BaseResponseObject
{
    private static final Logger logger = Logger.getLogger(ConferenceCourseResource.class);
    
    @Autowired
    ConferenceCourseService service;
    
    /**
     *
     * 添加课程主类
     *
     * @param paramMap
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap)
    {  
        // The map's size and contents are printed to standard output, and its size is written to
        // the error log. Any exception raised here, for example from a null map, is printed and
        // swallowed, so the call still goes on to service.create.
        try
        {
            System.out.println(paramMap.size() + "");
            System.out.println(paramMap + "");
            logger.error(paramMap.size()+"");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        String id =  StringUtil.parseTimeToLong()+"";
        return service.create(paramMap);
    }
    
    /**
     * 修改课程
     *
     * @param paramMap
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap)
    {        
        // The map is forwarded exactly as received; the resource adds no id and no default fields
        // on update.
        return service.update(paramMap);
    }
    
    /**
     * 根据课程主类Id 获取课程主类
     * 
     * @param id
     *            课程主类ID
     * @return ConferenceCourse
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public ConferenceCourse getById(@PathParam("id")Long id)
    {
        return service.getById(id);
    }
    
    /**
     * Each query endpoint parses queryJson with ConvertUtil.jsonStringToHashMap and passes the
     * resulting criteria map to the matching service method.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson")String queryJson)
    {
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
    public List<ConferenceCourse> getList(@QueryParam("queryJson")String queryJson)
    {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson")String queryJson)
    {
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
}
