/*
 * Serves resource browse statistics records as JSON, and each endpoint forwards to the injected
 * StatResourceBrowseService and returns its result as is. Unlike the daily customer resource,
 * create and update return the service's plain Map rather than a BaseResponseObject, so callers
 * get whatever keys the service puts in it. Query endpoints read a single queryJson string and
 * convert it to a HashMap first.
 */
package com.daldaro.ws.business.stat.customer.resource;

import com.daldaro.ws.business.stat.customer.service.StatResourceBrowseService;
import com.comm.model.StatResourceBrowse;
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

@Component("statResourceBrowseResource")
@Path("/stat/resource/browse")
public class StatResourceBrowseResource extends BaseResponseObject {
	/*
	 * 资源浏览统计
	 */

    private static final Logger logger = Logger.getLogger(StatResourceBrowseResource.class);

    /**
     * Spring injects this field, so it stays null if the class is built outside the container, and
     * every endpoint would then throw.
     */
    @Autowired
    StatResourceBrowseService service;

    /**
     * 创建StatResourceBrowse
     */
    @POST
    @Path("/create")
    @Produces({ "application/json" })
    public Map create(Map paramMap) {
        return this.service.create(paramMap);
    }

    /**
     * 更新StatResourceBrowse
     */
    @PUT
    @Path("/update")
    @Produces({ "application/json" })
    public Map update(Map paramMap) {
        return this.service.update(paramMap);
    }

    /**
     *  使用id查找StatResourceBrowse
     */
    @SuppressWarnings("rawtypes")
	@GET
    @Produces({ "application/json" })
    @Path("/getById/{id}")
    public StatResourceBrowse getById(@PathParam("id") Long id) {
        // The path segment becomes a Long before the call, so a non-numeric id never reaches the
        // service.
        return this.service.getById(id);
    }

    /**
     *  使用分页查找StatResourceBrowse
     */
    @SuppressWarnings("rawtypes")
	@GET
    @Produces({ "application/json" })
    @Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson) {
        // Any page bounds must travel inside queryJson, because this method takes no other
        // parameter.
        return this.service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     *  查找List
     */
    @SuppressWarnings("rawtypes")
	@GET
    @Produces({ "application/json" })
    @Path("/getList")
    public List<StatResourceBrowse> getList(@QueryParam("queryJson") String queryJson){
        return this.service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    /**
     *  获取列表总数
     */
    @SuppressWarnings("rawtypes")
	@GET
    @Produces({ "application/json" })
    @Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson){
        // This takes the same queryJson as getList, so one string can be sent to both to pair a
        // total with its rows.
        return this.service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
}
