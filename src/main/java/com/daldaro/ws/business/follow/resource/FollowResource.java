/*
 * Exposes follow-related REST endpoints under /follow, and each one hands its map straight to a
 * service and returns the result as JSON. Creating a follow goes to the customer follow-people
 * service. Cancelling, counts, page turning and view counts go to the follow service. Only
 * turnPage takes a query string, which it converts to a map first; the others take the request
 * body as a map.
 */
package com.daldaro.ws.business.follow.resource;

import com.daldaro.ws.business.customer.follow.people.service.CustomerFollowPeopleService;
import com.daldaro.ws.business.follow.service.FollowService;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <b>功能：</b>关注表
 */
@Component("followResource")
@Path("/follow")
public class FollowResource extends BaseResponseObject{

	private static final Logger logger = Logger.getLogger(FollowResource.class);
	
	/**
	 * Handles cancelling, multiple counts, page turns and view counts.
	 */
	@Autowired
	FollowService service;
	/**
	 * Used only by createFollow.
	 */
	@Autowired
	CustomerFollowPeopleService customerFollowPeopleService;
	/**
	 * 接口：创建关注
	 * 请求URL：
	 *         http://localhost:8081/ws/follow/createFollow
	 */
	@POST
	@Path("/createFollow")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject createFollow(Map paramMap) {
		// Delegates to the people-follow service rather than to FollowService.
		return customerFollowPeopleService.create(paramMap);
	}
	
	/**
	 * 接口：取消关注
	 * 请求URL：
	 *         http://localhost:8081/ws/follow/cancelFollow
	 */
	@PUT
	@Path("/cancelFollow")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject cancelFollow(Map paramMap) {
		
		// The body map is passed on as received.
		return service.updateCancelFollow(paramMap);
	}
	
	/**
	 * 接口：关注/浏览频道相应数量
	 * 请求URL：
	 *         http://localhost:8081/ws/follow/multipleCount
	 */
	@POST
    @Path("/multipleCount")
    @Produces(MediaType.APPLICATION_JSON)
    public Map multipleCount(Map mParam) {
        // Returns the service's map directly instead of a BaseResponseObject.
        return service.getMultipleCount(mParam);
    }
	/**
     * 翻页
     * 请求URL：
     *         http://localhost:8081/ws/follow/turnPage?queryJson=
     * 请求参数：
     *    queryJson=
     *    JSON参数
     *    其中upDownValue的值为 1表示下一页 -1表示前一页
     *    usefulType的值为 1表示视频 2表示文库
     */
    @GET
    @Path("/turnPage")
    @Produces(MediaType.APPLICATION_JSON)
    public Map turnPage(@QueryParam("queryJson") String queryJson){
        // The queryJson text is parsed into a HashMap before the service sees it. According to the
        // notes above, its usefulType and upDownValue select the content type and the direction.
        return service.turnPage(ConvertUtil.jsonStringToHashMap(queryJson));
        }

    /**
     * 加浏览量
     * 请求URL：
     *         http://localhost:8081/ws/follow/updateBrowseNum
     */
    @PUT
    @Path("/updateBrowseNum")
    @Produces(MediaType.APPLICATION_JSON)
    public BaseResponseObject updateBrowseNum(Map paramMap) {
        // The whole body map is passed on unchanged.
        return service.updateBrowseNum(paramMap);
    }


}
