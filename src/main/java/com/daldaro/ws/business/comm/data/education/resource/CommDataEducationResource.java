/*
 * Exposes education records as JSON over REST under /comm/data/education. Form-bound endpoints
 * turn the bound CommDataEducation into a HashMap with ConvertUtil.objToHashMap before calling the
 * injected service, so the form's fields become the write or query parameters. getList instead
 * parses a queryJson string with jsonStringToHashMap. Each endpoint returns the service result
 * unchanged.
 */
package com.daldaro.ws.business.comm.data.education.resource;

import com.daldaro.ws.business.comm.data.education.service.CommDataEducationService;
import com.comm.model.CommDataEducation;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("commDataEducationResource")
@Path("/comm/data/education")
public class CommDataEducationResource extends BaseResponseObject {

    private static final Logger logger = Logger.getLogger(CommDataEducationResource.class);
	
	@Autowired
	CommDataEducationService service;
	
    @POST
    @Path("/create")
    @Produces("application/json")
    public BaseResponseObject create(@Form CommDataEducation form) throws Exception {

        BaseResponseObject returnBaseResponseObject =  service.create(ConvertUtil.objToHashMap(form));

        return returnBaseResponseObject;
    }
    
    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(@Form CommDataEducation form) throws Exception {
        return service.update(ConvertUtil.objToHashMap(form));
    }


    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CommDataEducation getById(@PathParam("id") Long id) {
        return service.getById(id);
    }

    @POST
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@Form CommDataEducation form) throws Exception {
        Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));

        return pageTbCartList;
    }
    
    @POST
    @Produces("application/json")
    @Path("/queryByUnReCommend")
    public HashMap<String,Object> queryByUnReCommend(@Form CommDataEducation form) throws Exception {
    	return service.queryByUnReCommend(ConvertUtil.objToHashMap(form));
    }

    @GET
    @Produces("application/json")
    @Path("/getList")
    public List<CommDataEducation> getList(@QueryParam("queryJson")String queryJson ) throws Exception {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @POST
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@Form CommDataEducation form ) throws Exception {
        return service.getCount(ConvertUtil.objToHashMap(form));
    }
    
    @GET
    @Produces("application/json")
    @Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
        return service.getMapList(ConvertUtil.objToHashMap(queryJson));
    }
	
}
