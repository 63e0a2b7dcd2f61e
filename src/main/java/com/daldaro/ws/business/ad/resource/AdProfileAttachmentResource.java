/*
 * Exposes JSON REST endpoints under /ad/profile/attachment for ad profile attachments. Create and
 * update take the request body as a map, getById takes a path id, and the query endpoints decode
 * the queryJson parameter into a map with ConvertUtil. Most endpoints hand their input straight to
 * AdProfileAttachmentService. getList adds a two-step lookup: given an ownerPositionId, it finds
 * that position's profiles through AdPositionProfileService and then lists the attachments of the
 * first one.
 */
package com.daldaro.ws.business.ad.resource;

import com.daldaro.ws.business.ad.service.AdPositionProfileService;
import com.daldaro.ws.business.ad.service.AdProfileAttachmentService;
import com.comm.model.AdPositionProfile;
import com.comm.model.AdProfileAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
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

@Component("adProfileAttachmentResource")
@Path("/ad/profile/attachment")
public class AdProfileAttachmentResource extends BaseResponseObject {

	private final static Logger logger = Logger.getLogger(AdProfileAttachmentResource.class);

	@Autowired
	AdProfileAttachmentService service;
	
	@Autowired
	AdPositionProfileService adPositionProfileService;

	@POST
	@Path("/create")
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}

	@PUT
	@Path("/update")
	@Produces({ MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getById/{id}")
	public AdProfileAttachment getById(@PathParam("id") Long id) {
		return service.getById(id);
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam(value = "queryJson") String queryJson) {
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<AdProfileAttachment> getList(@QueryParam(value = "queryJson") String queryJson) {
		List<AdProfileAttachment> list = null;
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson);
		// Without an ownerPositionId, the decoded filters go to the service unchanged. With one,
		// every other key in queryJson is ignored.
		if (paramMap == null || paramMap.get("ownerPositionId") == null) {
			list = service.getList(paramMap);
		} else {
			// 按广告位找到其方案，再读取该方案的附件
			List<AdProfileAttachment> returnList = new  ArrayList<AdProfileAttachment>();
			Map adPositionProfileMap = new HashMap();
			// Requests only valid profiles, first page, at most 100 rows.
			adPositionProfileMap.put("isValid", 1);
			adPositionProfileMap.put("firstResult", 0);
			adPositionProfileMap.put("maxResult", 100);
			// toString makes a numeric or string JSON id reach the query as a string.
			adPositionProfileMap.put("ownerPositionId", paramMap.get("ownerPositionId").toString());
			List<AdPositionProfile> adPositionProfileList = adPositionProfileService.getList(adPositionProfileMap);
			if (!CollectionUtils.isEmpty(adPositionProfileList)) {
				// Only the first returned profile is used, so the service query's ordering decides
				// which profile's attachments are shown.
				AdPositionProfile adPositionProfile = adPositionProfileList.get(0);
				Map adProfileAttachmentMap = new HashMap();
				adProfileAttachmentMap.put("isValid", 1);
				adProfileAttachmentMap.put("firstResult", 0);
				adProfileAttachmentMap.put("maxResult", 100);
				// Attachments are matched on the chosen profile's adProfileId, limited to 100
				// valid rows.
				adProfileAttachmentMap.put("ownerProfileId", adPositionProfile.getAdProfileId());
				returnList = service.getList(adProfileAttachmentMap);
			}
			
			list = returnList;
		}
		return list;
	}

	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam(value = "queryJson") String queryJson) {
		// Counts with the same decoded filters as getPageList.
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
