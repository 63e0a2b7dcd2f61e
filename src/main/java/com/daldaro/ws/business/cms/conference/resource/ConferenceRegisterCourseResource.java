/*
 * Exposes course registrations under /conference/register/course through the injected
 * ConferenceRegisterCourseService. Plain create, update, getById and the queryJson lookups forward
 * straight to the service. The three registration actions at the end read named values from the
 * posted Map, call a dedicated service method, and catch every exception. When one of those
 * service calls fails, the method returns a default response built with false and two empty
 * strings, so the client gets that object instead of an error status.
 */
package com.daldaro.ws.business.cms.conference.resource;

import com.daldaro.ws.business.cms.conference.service.ConferenceRegisterCourseService;
import com.comm.model.ConferenceRegisterCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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

@Component("conferenceRegisterCourseResource")
@Path("/conference/register/course")
public class ConferenceRegisterCourseResource extends BaseResponseObject
{
    private static final Logger logger = Logger.getLogger(ConferenceRegisterCourseResource.class);
    
    @Autowired
    ConferenceRegisterCourseService service;
    
    /**
     *
     * 添加课程报名
     *
     * @param paramMap
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(Map paramMap)
    {                
        // No try/catch wraps this call, so anything the service throws leaves the method, unlike
        // the registration actions below.
        return service.create(paramMap);
    }
    
    /**
     * 修改课程报名
     *
     * @param paramMap
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(Map paramMap)
    {        
        return service.update(paramMap);
    }
    
    /**
     * 根据课程报名Id 获取课程报名
     * 
     * @param id 课程报名ID
     * @return ConferenceRegisterCourse
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public ConferenceRegisterCourse getById(@PathParam("id")Long id)
    {
        return service.getById(id);
    }
    
    /**
     * The criteria come from the queryJson parameter, which ConvertUtil.jsonStringToHashMap parses
     * into a HashMap for the service.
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
    public List<ConferenceRegisterCourse> getList(@QueryParam("queryJson")String queryJson)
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
    
    
    @POST
    @Path("/createRegisterCourse")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject createRegisterCourse(Map paramMap)
    {   
    	// This starts as a response built with false and two empty strings, and it is returned
    	// unchanged whenever the service call throws.
    	BaseResponseObject resObj = new BaseResponseObject(false, "", "");
    	// The values are read with StringTool.getMapString under the keys userId, siteId and
    	// courseId. They are then passed to the service in the order siteId, userId, courseId,
    	// which differs from the order they are read.
    	String userId = StringTool.getMapString(paramMap,"userId");
    	String siteId = StringTool.getMapString(paramMap,"siteId");
    	String courseId = StringTool.getMapString(paramMap,"courseId");
    	try {
    		resObj = service.createRegisterCourse(siteId, userId, courseId);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return resObj;
    }
    
    @POST
    @Path("/updateRegisterCourse")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject updateRegisterCourse(Map paramMap)
    {   
    	BaseResponseObject resObj = new BaseResponseObject(false, "", "");
    	
    	try {
    		// The whole map is passed on; unlike the other two actions, no fields are extracted
    		// here. An exception again leaves the default response in place.
    		resObj = service.updateRegisterCourse(paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return resObj;
    }
    
    @POST
    @Path("/cancelRegisterCourse")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject cancelRegisterCourse(Map paramMap)
    {   
    	BaseResponseObject resObj = new BaseResponseObject(false, "", "");
    	// Only the userId and registerCourseId keys are read, and both go to
    	// service.updateCancelRegisterCourse; any other entries in the posted map are ignored.
    	String userId = StringTool.getMapString(paramMap,"userId");
    	String registerCourseId = StringTool.getMapString(paramMap,"registerCourseId");
    	try {
    		resObj = service.updateCancelRegisterCourse(userId,registerCourseId);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return resObj;
    }
    
}
