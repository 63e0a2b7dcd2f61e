/*
 * Exposes customer article attachment operations over REST under /customer/article/attachment.
 * Each endpoint makes one call to the injected CustomerArticleAttachmentService and returns its
 * result unchanged. Create and update pass the request Map straight through. getPageList and
 * getList turn a queryJson query parameter into a HashMap with ConvertUtil. getCount binds form
 * fields into a CustomerArticleAttachment and converts it with ConvertUtil.objToHashMap.
 */
package com.daldaro.ws.business.customer.article.attachment.resource;

import com.daldaro.ws.business.customer.article.attachment.service.CustomerArticleAttachmentService;
import com.comm.model.CustomerArticleAttachment;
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
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("customerArticleAttachmentResource")
@Path("/customer/article/attachment")
public class CustomerArticleAttachmentResource extends BaseResponseObject {
    private static final Logger logger = Logger.getLogger(CustomerArticleAttachmentResource.class);

    /**
     * Injected by Spring through the field and used by every endpoint, so the resource works only
     * as a Spring-managed bean.
     */
    @Autowired
    CustomerArticleAttachmentService service;

    /**
     * 新增
     *
     * @param paramMap
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @POST
    @Path("/create")
    @Produces("application/json")
    public BaseResponseObject create(Map paramMap) {
        // The Map goes to the service with no form binding or conversion, so its keys and value
        // types are whatever the request body carries.
        return service.create(paramMap);
    }


    /**
     * 编辑
     *
     * @param paramMap
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(Map paramMap) {
        return service.update(paramMap);
    }

    /**
     * 根据id获取记录
     *
     * @return 成功：记录 失败：null
     */
    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CustomerArticleAttachment getById(@PathParam("id") Long id) {
        return service.getById(id);
    }


    /**
     * 根据查询参数获取分页数据
     *
     * @return 成功：分页数据 失败：null
     */
    @GET
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // getList reads the same queryJson parameter, so one query string can drive both paged and
        // unpaged reads.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     * 根据查询参数获取列表
     *
     * @return 成功：列表数据 失败：null
     */
    @GET
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerArticleAttachment> getList(@QueryParam("queryJson") String queryJson) throws Exception {
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }


    /**
     * 根据查询参数获取数量
     *
     * @return 数量
     */
    @POST
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@Form CustomerArticleAttachment form) throws Exception {
        // Unlike the other two queries, the count takes POSTed form fields instead of queryJson,
        // so callers must send the filter in a different shape.
        return service.getCount(ConvertUtil.objToHashMap(form));
    }

}
