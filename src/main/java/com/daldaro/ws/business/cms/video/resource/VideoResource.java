/*
 * Serves REST endpoints under /cms/video for creating, updating, listing and searching videos.
 * Most methods parse the queryJson parameter into a map and hand it to VideoService unchanged. Two
 * methods add their own steps. getList can overwrite each video's createTime with a customer's
 * play time from CustomerVideoPlayService. update2 runs the service update first and then, through
 * CustomerRemindService, adds reminder records for listed customers who have none for that video.
 * The v2 write endpoints turn a BaseResponseObject into a Map with MapUtil before returning it.
 */
package com.daldaro.ws.business.cms.video.resource;

import com.daldaro.ws.business.cms.video.service.VideoService;
import com.daldaro.ws.business.customer.remind.service.CustomerRemindService;
import com.daldaro.ws.business.customer.video.service.CustomerVideoPlayService;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerRemind;
import com.comm.model.CustomerVideoPlay;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("videoResource") 
@Path("/cms/video")
public class VideoResource extends BaseResponseObject{
	private static final Logger logger = Logger.getLogger(VideoResource.class);
	
	@Autowired
	CustomerVideoPlayService customerVideoPlayService; 
	
	@Autowired
	VideoService service;
	
	@Autowired
	CustomerRemindService customerRemindService;
	 
    @POST
    @Path("/create") 
    @Produces("application/json")
    public BaseResponseObject create(Map paramMap) {
    	return service.create(paramMap);
    }
    
    @PUT
    @Path("/update")
    @Produces("application/json")
    public BaseResponseObject update(Map paramMap) {
    	return service.update(paramMap);
    }
    
    @GET
	@Produces("application/json")
	@Path("/getById/{id}")
    public CmsVideo getById(@PathParam("id") Long id){
		return service.getById(id);
	}
    
    @GET
   	@Produces("application/json")
   	@Path("/getPageList")
    public Page getPageList(@QueryParam("queryJson") String queryJson){
    	return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
   	}
    
    @GET
	@Produces("application/json")
	@Path("/getList")
    public List<CmsVideo> getList(@QueryParam("queryJson") String queryJson){
    	// The parsed map serves twice: as the video filter and as the source of
    	// customer_id_by_play.
    	Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
    	List<CmsVideo> videoList = service.getList(paramMap);
    	// Without customer_id_by_play, or with no videos, the list is returned as the service gave
    	// it. Otherwise one play lookup runs per video.
    	if(paramMap.get("customer_id_by_play")==null || CollectionUtils.isEmpty(videoList)){
    		return videoList;
    	}else{
    		for(CmsVideo video : videoList){
    			// firstResult 0 and maxResult 1 ask for at most one play record. isValid, typeId
    			// and siteId are fixed filters that every lookup applies.
    			Map play_paramMap = new HashMap<>();
    			play_paramMap.put("firstResult", 0);
    			play_paramMap.put("maxResult", 1);
    			play_paramMap.put("isValid", 1);
    			// The key is read through toString and Long.valueOf, so a number or a numeric
    			// string both work. A non-numeric value throws NumberFormatException out of
    			// getList.
    			play_paramMap.put("customerId", Long.valueOf(paramMap.get("customer_id_by_play").toString()));
    			play_paramMap.put("videoId", video.getVideoId());
    			play_paramMap.put("typeId", 1);
    			play_paramMap.put("siteId", 4);
    			List<CustomerVideoPlay> customer_video_play_list = customerVideoPlayService.getList(play_paramMap);
    			if(!CollectionUtils.isEmpty(customer_video_play_list)){
    				CustomerVideoPlay customerVideoPlay = customer_video_play_list.get(0);
    				// Videos are changed in place, so the returned list carries play times in
    				// createTime for every video the customer has played. Videos with no play
    				// record keep their own createTime.
    				video.setCreateTime(customerVideoPlay.getPlayTime());
    			}
    		}
    		return videoList;
    	}
    }
    
    @GET
   	@Produces("application/json")
   	@Path("/getCount")
    public Integer getCount(@QueryParam("queryJson") String queryJson){
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
   	}
    
    @GET
   	@Produces("application/json")
   	@Path("/getSearchCount")
    public Integer getSearchCount(@QueryParam("queryJson") String queryJson) throws Exception{
    	return service.getSearchCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    @GET
   	@Produces("application/json")
   	@Path("/getSearchPageList")
    public Page getSearchPageList(@QueryParam("queryJson") String queryJson){
    	return service.getSearchPageList(ConvertUtil.jsonStringToHashMap(queryJson));
   	}
    
    
    @GET
   	@Produces("application/json")
   	@Path("/listInTag")
    public Map listInTag(@QueryParam("queryJson") String queryJson){
    	return service.getListInTag(ConvertUtil.jsonStringToHashMap(queryJson));
    }
    
    
    
    @GET
   	@Produces("application/json")
   	@Path("/v2/getMapList")
    public Map getMapList(@QueryParam("queryJson") String queryJson){
    	return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
    }   
    
    @GET
   	@Produces("application/json")
   	@Path("/v2/getMapById")
    public Map getMapById(@QueryParam("queryJson") String queryJson){
    	return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
    }  
    
    
    @GET
   	@Produces("application/json")
   	@Path("/v2/getTypeList")
    public Map getTypeList(@QueryParam("queryJson") String queryJson){
    	return service.getTypeList(ConvertUtil.jsonStringToHashMap(queryJson));
    }  
    
    
    @GET
   	@Produces("application/json")
   	@Path("/v2/getRecommedVideo")
    public Map getRecommedVideo(@QueryParam("queryJson") String queryJson){
    	return service.getRecommedVideo(ConvertUtil.jsonStringToHashMap(queryJson));
    } 
    
    @GET
   	@Produces("application/json")
   	@Path("/v2/getLeaderBoard")
    public Map getLeaderBoard(@QueryParam("queryJson") String queryJson){
    	return service.getLeaderBoard(ConvertUtil.jsonStringToHashMap(queryJson));
    } 

    
   @GET
   @Produces("application/json")
   @Path("/v2/getFourPageInfo")
   public Map getFourPageInfo(@QueryParam("queryJson") String queryJson){
	   return service.getFourPageInfo(ConvertUtil.jsonStringToHashMap(queryJson));
   }
   
    
    
    @POST
    @Path("/v2/create") 
    @Produces("application/json")
    public Map create2(Map paramMap) {
    	Map map = null;
		try {
			map = service.create2(paramMap);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from create2 is printed and turned into a failure map built from
			// BaseResponseObject(false, "", ""), so the caller always receives a map.
			map = MapUtil.transBean2Map(new BaseResponseObject(false, "", ""));
		}

    	
    	return map;
    }
    
    
    @PUT
    @Path("/v2/update")
    @Produces("application/json")
    public Map update2(Map paramMap) {
        // The status starts as false, so any exception below leaves the reply reporting failure.
        BaseResponseObject response = new BaseResponseObject();
        response.setResponseStatus(false);
        Map map = new HashMap();
		try {
			map = service.update2(paramMap);
			// 驗證成功，新增備忘錄
			Boolean responseStatus = Boolean.parseBoolean(StringTool.getMapString(map, "responseStatus"));
			response.setResponseStatus(responseStatus);
			String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
			// When sendSiteId is empty, visitSiteId is used in its place as the site stored on new
			// reminders.
			if(StringUtils.isEmpty(sendSiteId)){
				sendSiteId=StringTool.getMapString(paramMap, "visitSiteId");
			}
			String videoId = StringTool.getMapString(paramMap, "videoId");
			// This lookup runs after update2 has already changed the video. An exception from here
			// on still sets the reply to false, even though the update has been applied.
			CmsVideo cmsVideo = service.getById(Long.valueOf(videoId));
			String refCustomerIdList = StringTool.getMapString(paramMap, "refCustomerIdList");
			String videoName = cmsVideo.getVideoName();
			Long customerId = cmsVideo.getRefCustomerId();
			if(responseStatus
					&& refCustomerIdList.length()>0){
				// 检查是否已建立相同的备忘錄
				Map checkRemindMap = new HashMap();
				checkRemindMap.put("refId", videoId);
				checkRemindMap.put("customerId", cmsVideo.getRefCustomerId());
				checkRemindMap.put("refCustomerIdList", refCustomerIdList);
				checkRemindMap.put("refType", 1);
				checkRemindMap.put("isValid", 1);
				checkRemindMap.put("firstResult", 0);
				checkRemindMap.put("maxResult", Long.MAX_VALUE);
				List<CustomerRemind> customerRemindList = customerRemindService.getList(checkRemindMap);
				boolean isExist = true;
	
				for(String refCustomerId : refCustomerIdList.split(",")){
					// isExist is reset for each id. It stays true only when no fetched reminder
					// has this refCustomerId, and only then is a reminder created. Example: with
					// list "5,7" and an existing reminder for 7, only 5 gets one.
					isExist = true;
					// 判斷是否已存在備忘錄(同一影片、同一反馈相同人員)
					if(!CollectionUtils.isEmpty(customerRemindList)){
						for(CustomerRemind customerRemind : customerRemindList){
							// Each piece of the comma split goes to Long.valueOf untrimmed, so "5,
							// 7" throws on " 7" and the catch below reports failure.
							if(customerRemind.getRefCustomerId().compareTo(Long.valueOf(refCustomerId))==0){
								isExist=false;
								break;
							}
						}
					}
					if(isExist){
						Map remind_paramMap = new HashMap();
						// The new reminder is owned by the video's refCustomerId. The video id
						// fills both refId and resourceId.
						remind_paramMap.put("customerId", customerId);
						remind_paramMap.put("refType", 1);
						remind_paramMap.put("refId", videoId);
						remind_paramMap.put("resourceType", 1);
						remind_paramMap.put("resourceId", videoId);
						remind_paramMap.put("refName", videoName);
						remind_paramMap.put("refCustomerId", refCustomerId);
						remind_paramMap.put("sendSiteId", sendSiteId);
						customerRemindService.create2(remind_paramMap);				
					}
				}
			}
			response.setResponseStatus(responseStatus);
		} catch (Exception e) {
			e.printStackTrace();
			response.setResponseStatus(false);
		}    	
    	// The status object is turned into a Map so the reply has the same shape as create2's.
    	return MapUtil.transBean2Map(response);
    }
    
    
    @PUT
    @Path("/updateNum")
    @Produces("application/json")
    public BaseResponseObject updateNum(Map paramMap) {
    	// The success reply is built before the call and returned unchanged. Exceptions from
    	// updateNum are not caught here and propagate to the JAX-RS layer.
    	BaseResponseObject rsp = new BaseResponseObject(true, "", "");
    	service.updateNum(paramMap);
    	return rsp;
    }
    
    /**
     * 影片动态处理
     * @param queryJson
     * @return
     */
    @GET
   	@Produces("application/json")
   	@Path("/v2/getSearchPageListBySolr")
    public Page getSearchPageListBySolr(@QueryParam("queryJson") String queryJson){
    	// Parses queryJson the same way as the other readers and returns the service's Page
    	// unchanged.
    	return service.getSearchPageListBySolr(ConvertUtil.jsonStringToHashMap(queryJson));
    } 
}
