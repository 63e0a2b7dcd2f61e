/*
 * Exposes customer article body operations over REST under /customer/articleBody. Each endpoint
 * forwards to the injected CustomerArticleBodyService and returns the result as is. Except for
 * getById, which takes its id from the path, each endpoint binds request form fields into a
 * CustomerArticleBody with RESTEasy's @Form. It then converts that object with
 * ConvertUtil.objToHashMap and passes the map on. The queries here are POST form requests, while
 * the attachment resource reads them from a queryJson parameter.
 */
package com.daldaro.ws.business.customer.article.body.resource;

import com.daldaro.ws.business.customer.article.body.service.CustomerArticleBodyService;
import com.comm.model.CustomerArticleBody;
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

@Component("customerArticleBodyResource")
@Path("/customer/articleBody")
public class CustomerArticleBodyResource extends BaseResponseObject {
    private static final Logger logger = Logger.getLogger(CustomerArticleBodyResource.class);

    /**
     * Field-injected by Spring and shared by every endpoint.
     */
    @Autowired
    CustomerArticleBodyService service;


    /**
     * 新增
     *
     * @param form
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @POST
    @Path("/create")
    @Produces("application/json")
    public BaseResponseObject create(@Form CustomerArticleBody form) throws Exception {
        // update uses the same form-to-map conversion, so create and update accept the same set of
        // fields.
        BaseResponseObject returnBaseResponseObject = service.create(ConvertUtil.objToHashMap(form));
        return returnBaseResponseObject;
    }

    /**
     * 编辑
     *
     * @param form
     * @return 成功：responseStatus=true 失败：responseStatus=false
     */
    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(@Form CustomerArticleBody form) throws Exception {
        return service.update(ConvertUtil.objToHashMap(form));
    }

    /**
     * 根据id获取记录
     *
     * @return 成功：记录 失败：null
     */
    @GET
    @Produces("application/json")
    @Path("/getById/{id}")
    public CustomerArticleBody getById(@PathParam("id") Long id) {
        // The path id goes to the service with no conversion, and the service's value, possibly
        // null, is returned directly.
        return service.getById(id);
    }


    /**
     * 根据查询参数获取分页数据
     *
     * @return 成功：分页数据 失败：null
     */
    @POST
    @Produces("application/json")
    @Path("/getPageList")
    public Page getPageList(@Form CustomerArticleBody form) throws Exception {
        Page returnPage = service.getPageList(ConvertUtil.objToHashMap(form));
        return returnPage;
    }

    /**
     * 根据查询参数获取列表
     *
     * @return 成功：列表数据 失败：null
     */
    @POST
    @Produces("application/json")
    @Path("/getList")
    public List<CustomerArticleBody> getList(@Form CustomerArticleBody form) throws Exception {
        List<CustomerArticleBody> returnPage = service.getList(ConvertUtil.objToHashMap(form));
        return returnPage;
    }

    /**
     * 根据查询参数获取数量
     */
    @POST
    @Produces("application/json")
    @Path("/getCount")
    public Integer getCount(@Form CustomerArticleBody form) throws Exception {
        // Counts with the same form fields that getList filters on, so one form can produce both a
        // list and its count.
        return service.getCount(ConvertUtil.objToHashMap(form));
    }

}
