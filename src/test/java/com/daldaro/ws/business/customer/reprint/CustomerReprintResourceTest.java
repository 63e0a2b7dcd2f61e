/*
 * Tests the reprint resource and the counters and trends it updates. The first test reprints a
 * review twice and expects the review's reprint count to follow, then withdraws both reprints with
 * one delete. The second test reprints a video and expects the video's count, a listing among the
 * video's reprints and a trend for the reprinter. Each test uses ids from unique(), so its counts
 * see only its own rows.
 */
package com.daldaro.ws.business.customer.reprint;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerTrends;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.reprint.resource.CustomerReprintResource;
import com.daldaro.ws.business.customer.review.insite.resource.CustomerReviewInsiteResource;
import com.daldaro.ws.business.customer.trends.resource.CustomerTrendsResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/reprint: reprint a review, read back, update, list with paging, count, delete.
 */
public class CustomerReprintResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerReprintResource resource;

	@Autowired
	CustomerReviewInsiteResource reviewResource;

	@Autowired
	CustomerTrendsResource trendsResource;

	@Autowired
	VideoDAO videoDAO;

	@Test
	public void createReadUpdateListDelete() {
		long customerId = unique();
		// A review created first supplies the refId that both reprints point at; the later checks
		// read its reprintNum.
		Long reviewId = (Long) reviewResource.create2(map("customerId", customerId, "refId", 9L, "reviewType", 9,
				"reviewContent", "to reprint", "parentId", 0)).get("responsePk");
		Map created = resource.create2(map("customerId", customerId, "refId", reviewId, "reprintType", 8, "refContent", "first"));
		// The second reprint of the same review differs only in refContent.
		resource.create2(map("customerId", customerId, "refId", reviewId, "reprintType", 8, "refContent", "second"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("first", resource.getById(id).getRefContent());
		// reprinting a review counts up on the review
		Assert.assertEquals(Long.valueOf(2), reviewResource.getById(reviewId).getReprintNum());

		// Only refContent changes; the read below expects the new text.
		Assert.assertTrue(resource.update(map("id", id, "refContent", "first-b")).getResponseStatus());
		Assert.assertEquals("first-b", resource.getById(id).getRefContent());

		// Skipping one of two rows at a page size of 1 leaves one item and a total of 2.
		Page page = resource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", customerId)).intValue());
		// getRelayList filters by the reprinted review, so both reprints appear.
		Assert.assertEquals(2, resource.getRelayList(json("refId", reviewId)).size());

		// withdrawing removes the customer's reprints of that review
		Assert.assertEquals(Boolean.TRUE, resource.delete(map("customerId", customerId, "refId", reviewId, "reprintType", 8)).get("responseStatus"));
		// One delete by customer, refId and reprintType removed both reprints, so the count falls
		// from 2 to 0.
		Assert.assertEquals(0, resource.getCount(json("customerId", customerId)).intValue());
	}

	/** Reprinting a video counts up on the video, lists among the video's reprints and makes the reprinter's trend, naming the video's author, without a cited review. */
	@Test
	public void reprintOfAVideoMakesATrend() {
		long customerId = unique();
		long videoId = unique();
		// The video's refCustomerId of 61 is the value the trend is expected to carry as
		// parentCustomerId.
		videoDAO.create(map("videoId", videoId, "videoName", "V" + videoId, "refCustomerId", 61L, "pageStoragePath", "html/v.html"));
		Map created = resource.create2(map("customerId", customerId, "refId", videoId, "reprintType", 1));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// The reprint's refName is expected to be copied from the video's name.
		Assert.assertEquals("V" + videoId, resource.getById((Long) created.get("responsePk")).getRefName());
		// One reprint moves the video's reprintNum to 1.
		Assert.assertEquals(Long.valueOf(1), videoDAO.getById(videoId).getReprintNum());
		Assert.assertEquals(Boolean.TRUE, resource.getMapList(json("refId", videoId, "collectionType", 1)).get("responseStatus"));

		// trendType 1 limits the list to this reprint's trend; exactly one is expected, with opId
		// "2" and no citeId.
		List<CustomerTrends> trends = trendsResource.getList(json("customerId", customerId, "trendType", 1));
		Assert.assertEquals(1, trends.size());
		Assert.assertEquals("2", trends.get(0).getOpId());
		Assert.assertEquals(Long.valueOf(61), trends.get(0).getParentCustomerId());
		Assert.assertNull(trends.get(0).getCiteId());
	}
}
