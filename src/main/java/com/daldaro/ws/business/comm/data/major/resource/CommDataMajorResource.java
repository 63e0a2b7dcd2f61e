/*
 * JAX-RS endpoints under /comm/data/major that turn each request into a parameter map, hand it to
 * CommDataMajorService and return the service's result as JSON. Most endpoints bind request
 * parameters into a CommDataMajor bean with RESTEasy's @Form and flatten it with
 * ConvertUtil.objToHashMap, while getList and getMapList read a queryJson query parameter instead.
 * The class keeps no per-request state, only the injected service, so calls need no order.
 */
package com.daldaro.ws.business.comm.data.major.resource;

import com.daldaro.ws.business.comm.data.major.service.CommDataMajorService;
import com.comm.model.CommDataMajor;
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
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component(value = "commDataMajorResource")
@Path("/comm/data/major")
public class CommDataMajorResource extends BaseResponseObject {
    
    /**
     * Spring injects this by type, and every endpoint depends on it. With the default required
     * autowiring, a missing service bean makes context startup fail rather than a request.
     */
    @Autowired
    CommDataMajorService service;
    
    private static final Logger logger = Logger.getLogger(CommDataMajorResource.class);
    
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(@Form CommDataMajor form) throws Exception{
        BaseResponseObject returnBaseResponseObject = this.service.create(
        		ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }
    
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(@Form CommDataMajor form) throws Exception{
    	return this.service.update(ConvertUtil.objToHashMap(form));
    }
    
    @GET
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getById/{id}")
    public CommDataMajor getById(@PathParam(value = "id") Long id) {
		return this.service.getById(id);
	}
    
    @POST
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getPageList")
    public Page getPageList(@Form CommDataMajor form) throws Exception{
        Page pageTbCartList = this.service.getPageList(
        		ConvertUtil.objToHashMap(form));
        return pageTbCartList;
	}
    
    @POST
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/queryByUnReCommend")
    public HashMap<String, Object> queryByUnReCommend(@Form CommDataMajor form) throws Exception{
        return this.service.queryByUnReCommend(
        		ConvertUtil.objToHashMap(form));
	}

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("/getList")
    public List<CommDataMajor> getList(@QueryParam("queryJson") String queryJson) throws Exception {
        List<CommDataMajor> list = this.service.getList(
                ConvertUtil.jsonStringToHashMap(queryJson));
        return list;
    }
    
    @POST
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getCount")
    public Integer getCount(@Form CommDataMajor form) throws Exception{
        return this.service.getCount(
        		ConvertUtil.objToHashMap(form));
	}
    
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path(value = "/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson) {
    	Map responseMapData = this.service.getMapList(
				ConvertUtil.objToHashMap(queryJson));
        return responseMapData;
    }
    
}
