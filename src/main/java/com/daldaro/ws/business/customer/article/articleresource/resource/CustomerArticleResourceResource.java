/*
 * Exposes customer article resource records over REST at /customer/article/resource, answering in
 * JSON. Every handler except getById binds request form fields into a CustomerArticleResource with
 * RESTEasy's @Form and converts it with ConvertUtil.objToHashMap. It then passes that map to the
 * injected CustomerArticleResourceService and returns the service's result unchanged. The class
 * keeps no state of its own beyond that service reference and a logger.
 */
package com.daldaro.ws.business.customer.article.articleresource.resource;

import com.daldaro.ws.business.customer.article.articleresource.service.CustomerArticleResourceService;
import com.comm.model.CustomerArticleResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

import org.apache.log4j.Logger;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a named Spring bean so the autowired service field gets filled. It extends
 * BaseResponseObject, but the handlers return the objects the service builds, not this instance.
 */
@Component("customerArticleResourceResource")
@Path("/customer/article/resource")
public class CustomerArticleResourceResource extends BaseResponseObject{
    private final static Logger logger = Logger.getLogger(CustomerArticleResourceResource.class);

    @Autowired
    CustomerArticleResourceService service;

    @POST
    @Path("/create")
    @Produces("application/json")
    public BaseResponseObject create(@Form CustomerArticleResource form) throws Exception{
        BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }

    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(@Form CustomerArticleResource form) throws Exception{
        return service.update(ConvertUtil.objToHashMap(form));
    }

    /**
     * The id comes from the URL path; a segment that is not a valid Long fails binding before this
     * method runs.
     */
    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CustomerArticleResource getById(@PathParam("id") Long id){
        return service.getById(id);
    }

    @POST
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@Form CustomerArticleResource form) throws Exception{
        Page pageTbCartList = service.getPageList(ConvertUtil.objToHashMap(form));
        return pageTbCartList;
    }

    @POST
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerArticleResource> getList(@Form CustomerArticleResource form) throws Exception{
        return service.getList(ConvertUtil.objToHashMap(form));
    }

    @POST
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@Form CustomerArticleResource form) throws Exception{
        return service.getCount(ConvertUtil.objToHashMap(form));
    }

}
