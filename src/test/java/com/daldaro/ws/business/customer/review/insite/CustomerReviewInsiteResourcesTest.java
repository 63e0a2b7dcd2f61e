/*
 * Covers the in-site review resource and its attachment resource. Reviews are made through
 * create2, which answers with a map whose responseStatus and responsePk the tests read. A reply is
 * linked by passing the first review's id as its parentId. Attachments are uploaded as base64
 * image content, then re-sorted, listed and deleted. A third test creates a video row through the
 * video DAO so that reviews on it can be listed with their parents and counted on the video.
 */
package com.daldaro.ws.business.customer.review.insite;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.review.insite.resource.CustomerReviewAttachmentResource;
import com.daldaro.ws.business.customer.review.insite.resource.CustomerReviewInsiteResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/review/insite and /customer/review/attachment/v2.
 */
public class CustomerReviewInsiteResourcesTest extends BaseInterfaceTest {

	/** A 4x3 PNG, as a client uploads it. */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==";

	@Autowired
	CustomerReviewInsiteResource resource;

	@Autowired
	CustomerReviewAttachmentResource attachmentResource;

	@Autowired
	VideoDAO videoDAO;

	@Test
	public void reviewReplyUpdateList() {
		long refId = unique();
		// parentId 0 marks a top-level review. The reply below points its parentId at the returned
		// id, which is how getReplyList finds exactly one row for it.
		Map created = resource.create2(map("customerId", 52L, "refId", refId, "reviewType", 9, "reviewContent", "first", "parentId", 0));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		resource.create2(map("customerId", 51L, "refId", refId, "reviewType", 9, "reviewContent", "reply", "parentId", id));
		Assert.assertEquals("first", resource.getById(id).getReviewContent());
		// The new review reads back with reviewStatus 1, though no status was passed in.
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getReviewStatus());

		Assert.assertTrue(resource.update(map("id", id, "reviewContent", "first-b")).getResponseStatus());
		Assert.assertEquals("first-b", resource.getById(id).getReviewContent());
		// update2 takes the owning customerId along with the id and answers with a map, while
		// update returns a response object. Both change the same content field.
		Assert.assertEquals(Boolean.TRUE, resource.update2(map("id", id, "customerId", 52L, "reviewContent", "first-c")).get("responseStatus"));
		Assert.assertEquals("first-c", resource.getById(id).getReviewContent());

		List replies = resource.getReplyList(json("parentId", id));
		Assert.assertEquals(1, replies.size());
		// Two reviews share this refId, so a one-row page still reports a total of two.
		Page page = resource.getPageList(json("refId", refId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("refId", refId)).intValue());
		Assert.assertEquals(2, resource.getList2(json("refId", refId)).size());
	}

	@Test
	public void attachmentUploadListDelete() {
		long reviewId = unique();
		// Two identical uploads give two rows under one reviewId. The width read back, 4, comes
		// from the image content, since no width is passed.
		Map created = attachmentResource.create(map("reviewId", reviewId, "extName", "png", "fileContent", PNG));
		Map created2 = attachmentResource.create(map("reviewId", reviewId, "extName", "png", "fileContent", PNG));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals(Integer.valueOf(4), attachmentResource.getById(id).getReviewAttWidth());

		// Giving the first upload sortId 9 leaves the second with the lower sort id, which is why
		// it comes first in the ascending list below.
		Assert.assertEquals(Boolean.TRUE, attachmentResource.update(map("id", id, "sortId", 9)).get("responseStatus"));
		Assert.assertEquals(Integer.valueOf(9), attachmentResource.getById(id).getSortId());

		// A one-row page here still reports both uploads in its total.
		Page page = attachmentResource.getPageList(json("reviewId", reviewId, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(2, page.getTotal());
		// orderBySortIdAsc puts the lower sort id first
		Assert.assertEquals(created2.get("responsePk"),
				attachmentResource.getList(json("reviewIdList", reviewId + ",0", "orderBySortIdAsc", 1)).get(0).getId());

		// Deleting the second upload by its key leaves one attachment counted under the reviewId.
		Assert.assertEquals(Boolean.TRUE, attachmentResource.delete(map("id", created2.get("responsePk"))).get("responseStatus"));
		Assert.assertEquals(1, attachmentResource.getCount(json("reviewId", reviewId)).intValue());
	}

	/** Reviews of a video, the first without a parentId, list with the video's name and each review's parent; the video counts them. */
	@Test
	public void reviewsOfAVideoList() {
		long videoId = unique();
		videoDAO.create(map("videoId", videoId, "videoName", "V" + videoId, "refCustomerId", 62L, "pageStoragePath", "html/v.html"));
		// No parentId is passed, and the read-back shows it stored as 0.
		Long id = (Long) resource.create2(map("customerId", 53L, "refId", videoId, "reviewType", 1, "reviewContent", "top")).get("responsePk");
		Assert.assertEquals(Long.valueOf(0), resource.getById(id).getParentId());
		resource.create2(map("customerId", 54L, "refId", videoId, "reviewType", 1, "reviewContent", "reply", "parentId", id));
		// The video's review count is 2 after both creates, so create2 with reviewType 1 counts up
		// the video row whose id equals refId, for top reviews and replies alike.
		Assert.assertEquals(Long.valueOf(2), videoDAO.getById(videoId).getReviewNum());

		// getMapList nests its rows under responseData, then data_list, and each row carries a
		// parent_review_insite map.
		Map answer = resource.getMapList(json("refId", videoId, "reviewType", 1, "firstResult", 0, "maxResult", 10));
		List<Map> items = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(2, items.size());
		int replies = 0;
		for (Map item : items) {
			// Only the reply's parent map holds the top review's id. Every row, the top review
			// included, must still carry a parent_review_insite map, or the get on it would throw.
			replies += id.equals(((Map) item.get("parent_review_insite")).get("id")) ? 1 : 0;
		}
		Assert.assertEquals(1, replies);
	}
}
