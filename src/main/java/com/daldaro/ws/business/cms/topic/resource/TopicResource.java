/*
 * Exposes JAX-RS endpoints under /cms/topic/v2 for topics, mostly forwarding a queryJson-derived
 * map or a request-body Map to TopicService. Create and update add error handling, and update also
 * keeps customer reminders in step through CustomerRemindService. On update, the topic is saved
 * first and then read back by topicId to get its name and owner. When isDraft is present, existing
 * reminders tied to the topic are removed. After a successful save, one reminder is created for
 * each comma-separated id in refCustomerIdList. Search endpoints offer a count, a paged list, and
 * a paged list through the service's Solr variant.
 */
package com.daldaro.ws.business.cms.topic.resource;

import com.daldaro.ws.business.cms.topic.service.TopicService;
import com.daldaro.ws.business.customer.remind.service.CustomerRemindService;
import com.comm.model.CmsTopic;
import com.comm.model.CustomerRemind;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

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
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("topicResource")
@Path("/cms/topic/v2")
public class TopicResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(TopicResource.class);

	@Autowired
	TopicService service;
	/**
	 * Used only by update2, to look up, delete and create reminder rows tied to a topic.
	 */
	@Autowired
	CustomerRemindService customerRemindService;

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsTopic getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap((queryJson)));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CmsTopic> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap((queryJson)));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil
				.jsonStringToHashMap((queryJson)));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		return service.getMapList(ConvertUtil.objToHashMap((queryJson)));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		return service.getMapById(ConvertUtil.objToHashMap((queryJson)));
	}

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create2(Map paramMap) {
		Map map = null;
		try {
			// Any exception from the service is caught here rather than propagated, so the client
			// always gets a Map body.
			map = service.create(paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the response is a BaseResponseObject with status false and empty strings,
			// converted to a Map so the return type matches the success case.
			map = MapUtil.transBean2Map(new BaseResponseObject(false, "", ""));
		}
		return map;
	}

	@POST
	@Path("/delete")
	@Produces(MediaType.APPLICATION_JSON)
	public Map delete(Map paramMap) {
		return service.delete(paramMap);
	}

	/**
	 * 1：获取话题 发送@人的ID列表
	 * 
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update2(Map paramMap) {
		Map map = null;
		try {
			// The save happens before any reminder work; if it throws, map stays null and the
			// catch below returns null.
			map = service.update(paramMap);
			// parseBoolean yields false for a null or missing responseStatus and for anything but
			// "true" in any case, so reminder creation below is skipped unless the service reports
			// true.
			Boolean responseStatus = Boolean.parseBoolean(StringTool
					.getMapString(map, "responseStatus"));

			String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
			String visitSiteId = StringTool.getMapString(paramMap,
					"visitSiteId");
			// Long.parseLong throws NumberFormatException when topicId is absent or not numeric;
			// the catch then returns the update result without touching reminders.
			Long topicId = Long.parseLong(StringTool.getMapString(paramMap,
					"topicId"));
			// Re-read after the update so topicName reflects the saved value; a null result makes
			// getTopicName throw, which is caught the same way.
			CmsTopic cmsTopic = service.getById(topicId);

			String refCustomerIdList = StringTool.getMapString(paramMap,
					"refCustomerIdList");
			String topicName = cmsTopic.getTopicName();

			// 话题发送者ID
			Long customerId = cmsTopic.getCustomerId();
			String isValid = StringTool.getMapString(paramMap, "isValid");
			// isValid is copied into each new reminder, and a non-empty isDraft triggers removal
			// of the topic's existing reminders below.
			String isDraft = StringTool.getMapString(paramMap, "isDraft");

			// 此问题，要与customer_remind关联，为其添加提醒
			if (!StringUtil.isEmpty(isDraft)) {
				// 不是草稿状态,就是撤销草稿的提醒
				Map remind_map = new HashMap();
				// Lookup keys match the topic's owner, the topic id as both ref and resource,
				// visitSiteId, and the type code 4 for both ref and resource.
				remind_map.put("customerId", customerId);
				remind_map.put("refType", 4);
				remind_map.put("refId", topicId);
				remind_map.put("visitSiteId", visitSiteId);
				remind_map.put("resourceType", 4);
				remind_map.put("resourceId", topicId);
				remind_map.put("firstResult", 0);
				// firstResult 0 with maxResult Long.MAX_VALUE are passed as the range bounds for
				// the reminder lookup.
				remind_map.put("maxResult", Long.MAX_VALUE);
				List<CustomerRemind> customer_remind_list = customerRemindService
						.getList(remind_map);
				if (!CollectionUtils.isEmpty(customer_remind_list)) {
					// One map is reused across iterations; its id is overwritten each time, giving
					// one delete call per reminder, for example three calls for three matches.
					Map updateMap = new HashMap();
					for (int i = 0; i < customer_remind_list.size(); i++) {
						updateMap.put("id", customer_remind_list.get(i).getId());
						customerRemindService.delete(updateMap);
					}
				}
			}
			// Reminders are created only after a successful save and only when at least one
			// referenced customer id was sent.
			if (responseStatus) {
				if (refCustomerIdList.length() > 0) {
					// Split on commas with no trimming, so "12,34" produces two reminders with
					// refCustomerId "12" and "34", both owned by the topic's customerId.
					String[] refCustomerId = refCustomerIdList.split(",");
					for (String s : refCustomerId) {

						Map remind_paramMap = new HashMap();
						remind_paramMap.put("customerId", customerId);
						remind_paramMap.put("refType", 4);
						remind_paramMap.put("refId", topicId);

						remind_paramMap.put("refName", topicName);
						remind_paramMap.put("refCustomerId", s);
						remind_paramMap.put("visitSiteId", visitSiteId);
						remind_paramMap.put("resourceType", 4);
						remind_paramMap.put("resourceId", topicId);
						remind_paramMap.put("isValid", isValid);
						if (StringUtil.isEmpty(isDraft)) {
							customerRemindService.create2(remind_paramMap);
						} else {
							customerRemindService.create2(remind_paramMap);
						}
					}
					// Returns the service's update result after the reminders are created; the
					// fall-through return below yields the same map.
					return map;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Also reached after a caught exception, so callers get the update result, or null if the
		// update itself failed.
		return map;
	}

	/**
	 * 查询的话题总数
	 * 
	 * @param queryJson
	 * @return
	 * @throws Exception
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchCount")
	public Integer getSearchCount(@QueryParam("queryJson") String queryJson)
			throws Exception {
		// Declares throws Exception, so failures here propagate instead of being turned into a
		// response body.
		return service.getSearchCount(ConvertUtil
				.jsonStringToHashMap((queryJson)));
	}

	/**
	 * 查询话题列表
	 * 
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchPageList")
	public Page getSearchPageList(@QueryParam("queryJson") String queryJson) {
		return service.getSearchPageList(ConvertUtil
				.jsonStringToHashMap((queryJson)));
	}

	/**
	 * 数字更新
	 * 
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/updateNum")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject updateNum(Map paramMap) {
		// The success response is built before the call, so it is returned only if updateNum
		// completes; an exception propagates instead of returning a false status.
		BaseResponseObject rsp = new BaseResponseObject(true, "", "");
		service.updateNum(paramMap);
		return rsp;
	}

	/**
	 * 查询话题列表，根据Solr方式
	 * 
	 * @param queryJson
	 * @return
	 */

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchPageListBySolr")
	public Page getSearchPageListBySolr(@QueryParam("queryJson") String queryJson) {
		// Takes the same queryJson form as getSearchPageList but calls the service's Solr-backed
		// search.
		return service.getSearchPageListBySolr(ConvertUtil
				.jsonStringToHashMap((queryJson)));
	}
}
