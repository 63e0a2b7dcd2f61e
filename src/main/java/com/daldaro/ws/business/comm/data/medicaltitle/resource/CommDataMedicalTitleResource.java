/*
 * JAX-RS endpoints under /comm/data/medicalTitle for CommDataMedicalTitle records, each turning
 * the request into a map for CommDataMedicalTitleService and returning its result as JSON. Create,
 * update and getCount bind request parameters into the model bean with RESTEasy's @Form and
 * flatten it through ConvertUtil.objToHashMap. getPageList and getList are GET calls that parse a
 * queryJson query parameter instead. The only state is the injected service.
 */
package com.daldaro.ws.business.comm.data.medicaltitle.resource;

import com.daldaro.ws.business.comm.data.medicaltitle.service.CommDataMedicalTitleService;
import com.comm.model.CommDataMedicalTitle;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component(value = "commDataMedicalTitleResource")
@Path("/comm/data/medicalTitle")
public class CommDataMedicalTitleResource extends BaseResponseObject {
    
    @Autowired
    CommDataMedicalTitleService service;
    
    private static final Logger logger = Logger.getLogger(CommDataMedicalTitleResource.class);
    
    @POST
    @Path("/create")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject create(@Form CommDataMedicalTitle form) throws Exception{
        BaseResponseObject returnBaseResponseObject = this.service.create(
        		ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }
    
    /**
     * Exposed only as PUT, so clients must send the form body with that method, and a POST to
     * /update does not match this endpoint.
     */
    @PUT
    @Path("/update")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject update(@Form CommDataMedicalTitle form) throws Exception{
    	return this.service.update(ConvertUtil.objToHashMap(form));
    }
    
    @GET
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getById/{id}")
    public CommDataMedicalTitle getById(@PathParam(value = "id") Long id) {
		return this.service.getById(id);
	}
    
    @GET
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        Page pageTbCartList = this.service.getPageList(
                ConvertUtil.jsonStringToHashMap(queryJson));
        return pageTbCartList;
	}
    
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("/getList")
    public List<CommDataMedicalTitle> getList(@QueryParam("queryJson") String queryJson) throws Exception {
        List<CommDataMedicalTitle> list = this.service.getList(
                ConvertUtil.jsonStringToHashMap(queryJson));
        return list;
    }
    
    @POST
    @Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/getCount")
    public Integer getCount(@Form CommDataMedicalTitle form) throws Exception{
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
