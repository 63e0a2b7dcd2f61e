/*
 * Serves the main document endpoints under /cms/doc, mostly by passing the request body or the
 * parsed queryJson filter map to the injected DocService. A second set of routes under /v2 returns
 * plain Maps. Of these, getRelateDocList, create2 and update2 build their Maps with
 * MapUtil.transBean2Map from a BaseResponseObject. create2 and update2 also catch exceptions so
 * that a false status is returned instead of an error. update2 is the one method with its own
 * logic: after DocService.update2 it reads the doc back, uses CustomerRemindService to list the
 * reminds that already exist, then creates reminds for listed customer ids that have no match.
 */
package com.daldaro.ws.business.cms.doc.resource;

import com.daldaro.ws.business.cms.doc.service.DocService;
import com.daldaro.ws.business.customer.remind.service.CustomerRemindService;
import com.comm.model.CmsDoc;
import com.comm.model.CustomerRemind;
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
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.jboss.resteasy.annotations.Form;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("docResource")
@Path("/cms/doc")
public class DocResource extends BaseResponseObject {

	private static final Logger logger = Logger.getLogger(DocResource.class);

	@Autowired
	DocService service;
	/**
	 * Used only by update2, to look up and create reminds tied to a document.
	 */
	@Autowired
	CustomerRemindService customerRemindService;

	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CmsDoc getById(@PathParam(value = "id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CmsDoc> getList(@QueryParam("queryJson") String queryJson) {
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/queryByUnReCommend")
	public HashMap<String, Object> queryByUnReCommend(@Form CmsDoc form) throws Exception {
		return service.queryByUnReCommend(ConvertUtil.objToHashMap(form));
	}

	/**
	 * Same queryJson parsing as getCount but routed to the service's search count; declared
	 * exceptions reach the framework.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchCount")
	public Integer getSearchCount(@QueryParam("queryJson") String queryJson) throws Exception {
		return service.getSearchCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getSearchPageList")
	public Page getSearchPageList(@QueryParam("queryJson") String queryJson) {
		return service.getSearchPageList(ConvertUtil.jsonStringToHashMap(queryJson));

	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getRelateDocList")
	public Map getDocListByTag(@QueryParam("queryJson") String queryJson) {
		// Status starts false and becomes true only when the service returns a non-empty list.
		// data_list is put into responseData either way, so an empty result still carries the key.
		BaseResponseObject resp = new BaseResponseObject(false, "", "");
		Map responseData = new HashMap();
		List<CmsDoc> recommendList = service.getRelateDocList(ConvertUtil.jsonStringToHashMap(queryJson));
		if (!CollectionUtils.isEmpty(recommendList))
			resp.setResponseStatus(true);
		responseData.put("data_list", recommendList);
		resp.setResponseData(responseData);
		// The response bean is returned as a Map, the same shape create2 and update2 return.
		return MapUtil.transBean2Map(resp);
	}

	@POST
	@Path("/v2/create")
	@Produces(MediaType.APPLICATION_JSON)
	public Map create2(Map paramMap) {
		Map map = null;
		// Any exception from the service is printed and replaced by the Map of a false-status
		// BaseResponseObject with empty strings, so the caller gets a Map back instead of an
		// error.
		try {
			map = service.create2(paramMap);
		} catch (Exception e) {
			e.printStackTrace();
			map = MapUtil.transBean2Map(new BaseResponseObject(false, "", ""));
		}
		return map;
	}

	@PUT
	@Path("/v2/update")
	@Produces(MediaType.APPLICATION_JSON)
	public Map update2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// The status stays false unless the service reports success, so every early failure below
		// leaves it false.
		responseObject.setResponseStatus(false);
		Map map = new HashMap();

		try {
			map = service.update2(paramMap);
			// Boolean.parseBoolean gives true only for the text "true" in any case, so a missing
			// value or another value such as "1" counts as a failed update.
			Boolean responseStatus = Boolean.parseBoolean(StringTool.getMapString(map, "responseStatus"));
			responseObject.setResponseStatus(responseStatus);
			
			// Each new remind records sendSiteId, falling back to visitSiteId when sendSiteId is
			// null or empty.
			String sendSiteId = StringTool.getMapString(paramMap, "sendSiteId");
			if(StringUtils.isEmpty(sendSiteId))
				sendSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			String docId = StringTool.getMapString(paramMap, "docId");
			// The doc is read back for its name and owning customer id. If Long.valueOf cannot
			// parse docId, or the lookup returns null, an exception is thrown here and the catch
			// reports false, even though update2 has already run.
			CmsDoc cmsDoc = service.getById(Long.valueOf(docId));
			String refCustomerIdList = StringTool.getMapString(paramMap, "refCustomerIdList");
			String docName = cmsDoc.getDocName();
			Long customerId = cmsDoc.getRefCustomerId();

			// Reminds are only considered after a successful update with refCustomerIdList
			// present, a comma-separated id list such as "12,34".
			if (responseStatus && refCustomerIdList.length() > 0) {// 更新CMSDoc成功
				// Fetches the existing valid reminds of refType 2 for this doc and owner.
				// firstResult 0 with maxResult Long.MAX_VALUE asks for every match, so the check
				// below sees all of them.
				Map checkRemindMap = new HashMap();
				checkRemindMap.put("refId", docId);
				checkRemindMap.put("customerId", cmsDoc.getRefCustomerId());
				checkRemindMap.put("refCustomerIdList", refCustomerIdList);
				checkRemindMap.put("refType", 2);
				checkRemindMap.put("isValid", 1);
				checkRemindMap.put("firstResult", 0);
				checkRemindMap.put("maxResult", Long.MAX_VALUE);
				List<CustomerRemind> customerRemindList = customerRemindService.getList(checkRemindMap);

				// create a remind only for customers not already reminded about this doc
				String[] refCustomerId = refCustomerIdList.split(",");
				for (String s : refCustomerId) {
					// isExist stays true unless a stored remind already has this refCustomerId.
					// The Long values are compared with compareTo because == on Long compares
					// references. For example, with "12,34" and a stored remind for 12, only 34
					// gets a new remind.
					boolean isExist = true;
					if (!CollectionUtils.isEmpty(customerRemindList)) {
						for (CustomerRemind customerRemind : customerRemindList)
							if (customerRemind.getRefCustomerId().compareTo(Long.valueOf(s)) == 0) {
								isExist = false;
								break;
							}
					}
					if (isExist) {
						// The remind points at the doc through both refId and resourceId, with
						// refType 2 matching the lookup above. customerId is the doc's owner,
						// while refCustomerId is the id taken from the list.
						Map remind_paramMap = new HashMap();
						remind_paramMap.put("customerId", customerId);
						remind_paramMap.put("refType", 2);
						remind_paramMap.put("refId", docId);
						remind_paramMap.put("resourceType", 2);
						remind_paramMap.put("resourceId", docId);
						remind_paramMap.put("refName", docName);
						remind_paramMap.put("refCustomerId", s);
						remind_paramMap.put("sendSiteId", sendSiteId);
						customerRemindService.create2(remind_paramMap);
					}
				}

			}

			// This is reached only when nothing above threw, so the service's responseData is
			// passed on only on that path; a value that is not a HashMap fails the cast and ends
			// in the catch.
			Map respData = (HashMap) map.get("responseData");
			responseObject.setResponseData(respData);
			responseObject.setResponseStatus(responseStatus);
		} catch (Exception e) {
			// Any failure in the update, the doc lookup or a remind creation is printed and
			// reported as false, and responseData is not set; reminds created before the failure
			// are not undone here.
			e.printStackTrace();
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@PUT
	@Path("/updateNum")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject updateNum(Map paramMap) {
		// The response is true with empty strings once the service call returns, and nothing from
		// the service goes into it; an exception from updateNum is not caught and reaches the
		// framework.
		BaseResponseObject rsp = new BaseResponseObject(true, "", "");
		service.updateNum(paramMap);
		return rsp;
	}
	
	/**
	 * Uses the same queryJson handling as getSearchPageList but calls a separate service method
	 * under a /v2 route.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getSearchPageListBySolr")
	public Page getSearchPageListBySolr(@QueryParam("queryJson") String queryJson) {
		return service.getSearchPageListBySolr(ConvertUtil.jsonStringToHashMap(queryJson));
	}

}
