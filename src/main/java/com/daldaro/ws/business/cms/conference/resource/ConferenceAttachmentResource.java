/*
 * Exposes conference attachment records as JAX-RS endpoints under /conference/attachment, and each
 * endpoint hands its work to the injected ConferenceAttachmentService. For writes, form fields are
 * bound into a ConferenceAttachment bean, which is flattened into a HashMap before the service
 * sees it. For reads, the input is either an id from the path or a JSON criteria string in the
 * queryJson parameter. The only state the resource holds is the service reference.
 */
package com.daldaro.ws.business.cms.conference.resource;

import com.daldaro.ws.business.cms.conference.service.ConferenceAttachmentService;
import com.comm.model.ConferenceAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringUtil;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("conferenceAttachmentResource")
@Path("/conference/attachment")
public class ConferenceAttachmentResource extends BaseResponseObject
{
    private static final Logger logger = Logger.getLogger(ConferenceAttachmentResource.class);
    
    /**
     * Spring injects this service, and every endpoint delegates to it, so it must be wired before
     * any request is served.
     */
    @Autowired
    ConferenceAttachmentService service;
    
    /**
     *
     * 添加附件
     *
     * @param form
     */
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(@Form ConferenceAttachment form) throws Exception
    {                
    	// Before conversion, conId is overwritten with the value of StringUtil.parseTimeToLong(),
    	// so any conId the client sent is replaced and the map passed on carries the new value.
    	form.setConId(StringUtil.parseTimeToLong());
    	
    	BaseResponseObject  returnBaseResponseObject =service.create(ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }
    
    /**
     * 修改附件
     *
     * @param form
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(@Form ConferenceAttachment form) throws Exception
    {        
    	
        return service.update(ConvertUtil.objToHashMap(form));
    }
    
    /**
     * 根据附件Id 获取附件
     * 
     * @param id 附件ID
     * @return ConferenceAttachment
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getById/{id}")
    public ConferenceAttachment getById(@PathParam("id")Long id)
    {
        return service.getById(id);
    }
    
    /**
     * getPageList, getList and getCount all take the same queryJson criteria string. Each one
     * parses it into a HashMap with ConvertUtil.jsonStringToHashMap before calling the service.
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
    public List<ConferenceAttachment> getList(@QueryParam("queryJson")String queryJson)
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
