/*
 * Tests the follow resource's cross-type endpoints against live storage. turnPage finds the
 * neighbours of a record, createFollow records a fan and queues a job, multipleCount gathers a
 * video's like count and score, and updateBrowseNum raises a case's browse count. Rows are seeded
 * directly through DAOs or other resources, with System.nanoTime as a unique key so lookups only
 * see this run's rows.
 */
package com.daldaro.ws.business.follow;

import com.comm.model.CmsDoc;
import com.comm.model.QueueCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.video.resource.VideoResource;
import com.daldaro.ws.business.customer.prefer.resource.CustomerPreferResource;
import com.daldaro.ws.business.customer.follow.fans.resource.CustomerFollowFansResource;
import com.daldaro.ws.business.follow.resource.FollowResource;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.queue.resource.QueueCustomerResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /follow：翻页按类型分派到上一页、下一页命令；加浏览量按类型更新资源。
 */
public class FollowResourceTest extends BaseInterfaceTest {

	@Autowired
	FollowResource resource;
	@Autowired
	DocDAO docDAO;
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired
	CustomerFollowFansResource fansResource;
	@Autowired
	QueueCustomerResource queueResource;
	@Autowired
	VideoResource videoResource;
	@Autowired
	CustomerPreferResource preferResource;

	private static Map map(Object... keyValues) {
		// Builds a map from key, value pairs; an odd number of arguments fails on keyValues[i +
		// 1].
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void turnPage() {
		long docId = System.nanoTime();
		// Three docs get consecutive ids docId + 1 to docId + 3, so the middle one has a neighbour
		// on each side.
		for (long i = 1; i <= 3; i++) {
			docDAO.create(map("docId", docId + i, "docName", "follow-doc-" + i, "isValid", 1));
		}
		// usefulType 2 selects cms docs, as the CmsDoc casts show. Asking for docId + 2 yields
		// docId + 1 as previous and docId + 3 as next, each with its status TRUE.
		Map page = resource.turnPage("{\"usefulType\":2,\"refId\":" + (docId + 2) + "}");
		Assert.assertEquals(Boolean.TRUE, page.get("preStatus"));
		Assert.assertEquals(Long.valueOf(docId + 1), ((CmsDoc) page.get("previous")).getDocId());
		Assert.assertEquals(Boolean.TRUE, page.get("nextStatus"));
		Assert.assertEquals(Long.valueOf(docId + 3), ((CmsDoc) page.get("next")).getDocId());
	}

	/** createFollow: the follower becomes a fan of the one followed, and a follow job (type 5) is queued */
	@Test
	public void createFollowMakesAFanAndQueuesIt() {
		long customerId = System.nanoTime();
		long refId = customerId + 1;
		Assert.assertTrue(resource.createFollow(map("customerId", customerId, "refId", refId, "fansCustomerName", "fan")).getResponseStatus());
		// The fan row is stored under the followed customer, refId, with the follower, customerId,
		// as fansCustomerId.
		Assert.assertEquals(1, fansResource.getCount("{\"customerId\":" + refId + ",\"fansCustomerId\":" + customerId + "}").intValue());
		List<QueueCustomer> queued = queueResource.getList("{\"customerId\":" + customerId + ",\"refId\":" + refId + "}");
		Assert.assertEquals(1, queued.size());
		Assert.assertEquals(Integer.valueOf(5), queued.get(0).getQueueType());
	}

	/** multipleCount of a video (usefulType "1"): its likes in customer_prefer and the score of its cms_video */
	@Test
	public void multipleCountOfAVideo() {
		Long videoId = videoResource.create(map("videoName", "counted", "isValid", 1)).getResponsePk();
		videoResource.update(map("videoId", videoId, "videoScore", 4.5));
		// One prefer row with upDownType 1 is the single like the count should find; refId goes in
		// as a string.
		Assert.assertEquals(Boolean.TRUE, preferResource.create2(map("refId", videoId.toString(), "usefulType", "1", "customerId", System.nanoTime(), "upDownType", 1)).get("responseStatus"));
		Map counts = resource.multipleCount(map("refId", videoId.toString(), "usefulType", "1"));
		Assert.assertEquals(1, ((Number) counts.get("preferCount")).intValue());
		Assert.assertEquals(4.5, ((Number) counts.get("score")).doubleValue(), 0.001);
	}

	@Test
	public void updateBrowseNum() {
		Long caseId = System.nanoTime();
		caseBaseinfoDAO.create(map("caseId", caseId, "caseName", "follow-case", "browseNum", 4));
		// The case was seeded at browseNum 4. One call with usefulType 7 raises it to 5 and
		// returns the new count as the response message string.
		BaseResponseObject response = resource.updateBrowseNum(map("usefulType", 7, "refId", caseId));
		Assert.assertTrue(response.getResponseStatus());
		Assert.assertEquals("5", response.getResponseMessage());
		Assert.assertEquals(Long.valueOf(5), caseBaseinfoDAO.getById(caseId).getBrowseNum());

		// Without usefulType the call fails, even for a case that exists.
		Assert.assertFalse(resource.updateBrowseNum(map("refId", caseId)).getResponseStatus());
	}
}
