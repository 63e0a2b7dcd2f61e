/*
 * Tests the video endpoints and their tag, attachment and author parts by calling the injected
 * resource beans and reading each write back. Most tests create videos through createVideo with a
 * nanoTime-based name, so name filters count only their own rows. Child-row tests use a nanoTime
 * value as the videoId. Other tests check derived behaviour. listInTag sums the play counts of the
 * other videos that share a tag, and getLeaderBoard orders by plays. A Solr search finds a video
 * only after videoSearchResource indexes it. An update also writes through to the owner's customer
 * trend row, and the v2 map list joins the owner's auth row.
 */
package com.daldaro.ws.business.cms.video;

import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAuthor;
import com.comm.model.CmsVideoTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.video.resource.VideoAttachmentResource;
import com.daldaro.ws.business.cms.video.resource.VideoAuthorResource;
import com.daldaro.ws.business.cms.video.resource.VideoResource;
import com.daldaro.ws.business.cms.video.tag.resource.VideoTagResource;
import com.daldaro.ws.search.solr.resource.VideoSearchResource;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.comm.model.CustomerTrends;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/video and its parts (tag, attachment, author): create, read back, update, list, count.
 */
public class VideoResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	@Autowired
	VideoSearchResource videoSearchResource;
	@Autowired
	VideoResource videoResource;
	@Autowired
	VideoTagResource tagResource;
	@Autowired
	VideoAttachmentResource attachmentResource;
	@Autowired
	VideoAuthorResource authorResource;

	/**
	 * Turns alternating key and value arguments into a raw HashMap. Arguments must come in pairs:
	 * an odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
	 * the later value.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Creates a valid video owned by customer 7 with the given play count. It asserts a successful
	 * status before returning the primary key from the BaseResponseObject.
	 */
	private Long createVideo(String name, int playNum) throws Exception {
		BaseResponseObject created = videoResource.create(map("videoName", name, "refCustomerId", 7L, "playNum", playNum, "isValid", 1));
		Assert.assertTrue(created.getResponseStatus());
		Thread.sleep(2);
		return created.getResponsePk();
	}

	@Test
	public void videoCreateReadUpdateList() throws Exception {
		String name = "video-test-" + System.nanoTime();
		Long videoId = createVideo(name + "-a", 0);
		createVideo(name + "-b", 0);
		CmsVideo video = videoResource.getById(videoId);
		Assert.assertEquals(name + "-a", video.getVideoName());
		Assert.assertEquals(videoId, video.getVideoId());

		// Every update in this test carries customerMerge "1" next to the changed field. The
		// read-back then checks that videoAbstract was stored.
		videoResource.update(map("videoId", videoId, "videoAbstract", "abstract-a", "customerMerge", "1"));
		Assert.assertEquals("abstract-a", videoResource.getById(videoId).getVideoAbstract());

		// The name prefix matches both videos. The page holds one item because maxResult is 1,
		// while the total and getCount both report 2.
		Page page = videoResource.getPageList("{\"videoName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, videoResource.getCount("{\"videoName\":\"" + name + "\"}").intValue());
		// Two ids are passed as one comma-separated string, but with the name filter also applied
		// only one row may match.
		Assert.assertEquals(1, videoResource.getList("{\"videoIdList\":\"" + videoId + ",1\",\"videoName\":\"" + name + "\"}").size());
	}

	@Test
	public void listInTagGivesTheOtherVideosOfItsTags() throws Exception {
		String name = "video-tag-" + System.nanoTime();
		// Video a has 5 plays and video b has 3, and both get the same tagId below.
		Long videoId = createVideo(name + "-a", 5);
		Long otherId = createVideo(name + "-b", 3);
		long tagId = System.nanoTime();
		tagResource.create(map("videoId", videoId, "tagId", tagId, "tagName", "t", "isValid", 1));
		tagResource.create(map("videoId", otherId, "tagId", tagId, "tagName", "t", "isValid", 1));
		// Asked for video a, the result counts only the other videos in its tags. videoCount is 1
		// (video b), and playTotalCount is 3, which is b's plays. playCount is a's own 5, returned
		// as a Long while the other two are Integers.
		Map answer = videoResource.listInTag("{\"refId\":\"" + videoId + "\"}");
		Assert.assertEquals(1, answer.get("videoCount"));
		Assert.assertEquals(3, answer.get("playTotalCount"));
		Assert.assertEquals(5L, answer.get("playCount"));
	}

	@Test
	public void listInTagOfAVideoAloneInItsTagsIsEmpty() throws Exception {
		Long videoId = createVideo("video-alone-" + System.nanoTime(), 2);
		// The tag id comes from nanoTime, so no other video shares it. videoCount is then 0, and
		// playCount still reports the video's own 2 plays.
		tagResource.create(map("videoId", videoId, "tagId", System.nanoTime(), "tagName", "t", "isValid", 1));
		Map answer = videoResource.listInTag("{\"refId\":\"" + videoId + "\"}");
		Assert.assertEquals(0, answer.get("videoCount"));
		Assert.assertEquals(2L, answer.get("playCount"));
	}

	@Test
	public void leaderBoardByPlaysStartsWithTheMostPlayedVideo() throws Exception {
		// This gives a play count far above any real one, so the video ranks first. For example,
		// 1,000,000,000,000 milliseconds times 1,000 is 10^15, which still fits in a long.
		long plays = System.currentTimeMillis() * 1000L;
		Long videoId = createVideo("video-board-" + System.nanoTime(), 0);
		videoResource.update(map("videoId", videoId, "playNum", plays, "customerMerge", "1"));
		// The assertion depends on useSortFlag "3" ranking by play count, most first. With
		// maxResult "1" only the top video is returned.
		Map answer = videoResource.getLeaderBoard("{\"useSortFlag\":\"3\",\"videoDataListFlag\":\"1\",\"maxResult\":\"1\"}");
		List<Map> list = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(videoId, ((Map) list.get(0).get("cms_video")).get("videoId"));
	}

	@Test
	public void solrSearchFindsTheIndexedVideo() throws Exception {
		String name = "videosolr" + System.nanoTime();
		Long videoId = createVideo(name, 1);
		// The video must be indexed by id string before the keyword search can find it. The
		// keyword is unique to this video, so the expected total is 1.
		Assert.assertEquals(Boolean.TRUE, videoSearchResource.create(map("videoId", videoId.toString())).get("responseStatus"));
		Page page = videoResource.getSearchPageListBySolr("{\"keyword\":\"" + name + "\",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(videoId, ((Map) page.getItems().get(0)).get("id"));
	}

	@Test
	public void updateKeepsTheOwnersTrendInStepWithTheVideo() throws Exception {
		// Keeps the owner id in the range from 9,000,000,000 up to but not including
		// 10,000,000,000, so its trend rows belong to this test alone.
		long owner = 9000000000L + System.nanoTime() % 1000000000L;
		Long videoId = videoResource.create(map("videoName", "video-trend", "refCustomerId", owner, "isValid", 1)).getResponsePk();
		// This update has no customerMerge, yet the asserts below expect exactly one type-1 trend
		// for this owner and video. It must be named after the video.
		videoResource.update(map("videoId", videoId, "videoAbstract", "a"));
		Map query = map("customerId", owner, "resourceId", videoId, "trendType", 1);
		List<CustomerTrends> trends = customerTrendsDAO.getList(query);
		Assert.assertEquals(1, trends.size());
		Assert.assertEquals("video-trend", trends.get(0).getResourceName());
		// Setting isValid to 0 on the video must carry over to the same trend row, so the query
		// still finds it with isValid 0.
		videoResource.update(map("videoId", videoId, "isValid", 0));
		Assert.assertEquals(Integer.valueOf(0), customerTrendsDAO.getList(query).get(0).getIsValid());
	}

	@Test
	public void v2MapListJoinsTheOwnersAuth() throws Exception {
		// Keeps the owner id in the range from 3,000,000,000 up to but not including
		// 4,000,000,000. The auth row is created first so the map list can join it.
		long owner = 3000000000L + System.nanoTime() % 1000000000L;
		customerAuthDAO.create(map("customerId", owner, "lastName", "Li", "firstName", "Er", "state", 1));
		String name = "video-v2-" + System.nanoTime();
		Long videoId = videoResource.create(map("videoName", name, "refCustomerId", owner, "isValid", 1)).getResponsePk();
		Map answer = videoResource.getMapList("{\"videoName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":10}");
		// Each data_list entry holds the video under "cms_video" and the owner's auth under
		// "cms_video_customer_auth".
		Map item = ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		Assert.assertEquals(videoId, ((Map) item.get("cms_video")).get("videoId"));
		Assert.assertEquals("Er", ((Map) item.get("cms_video_customer_auth")).get("firstName"));
	}

	@Test
	public void tagCreateReadUpdateList() throws Exception {
		long videoId = System.nanoTime();
		// The nanoTime videoId makes these two tags the only ones under that video. The first
		// tag's row id is kept for the update.
		Long id = tagResource.create(map("videoId", videoId, "tagId", 3L, "tagName", "vtag-a", "isValid", 1)).getResponsePk();
		tagResource.create(map("videoId", videoId, "tagId", 4L, "tagName", "vtag-b", "isValid", 1));
		Assert.assertTrue(tagResource.update(map("id", id, "tagName", "vtag-a2")).getResponseStatus());
		Assert.assertEquals("vtag-a2", tagResource.getById(id).getTagName());
		Page page = tagResource.getPageList("{\"videoId\":" + videoId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		// getCount takes a filled CmsVideoTag form rather than a JSON string. getList accepts a
		// videoIdList string.
		CmsVideoTag form = new CmsVideoTag();
		form.setVideoId(videoId);
		Assert.assertEquals(2, tagResource.getCount(form).intValue());
		Assert.assertEquals(2, tagResource.getList("{\"videoIdList\":\"" + videoId + "\"}").size());
	}

	@Test
	public void attachmentAndAuthorCreateReadList() throws Exception {
		long videoId = System.nanoTime();
		// The attachment is created with spec "1" and updated by row id to "3", and the read-back
		// must show "3".
		Long attId = attachmentResource.create(map("videoId", videoId, "videoAttUrl", "http://a/1.mp4", "videoAttSpec", "1", "isValid", 1)).getResponsePk();
		attachmentResource.update(map("id", attId, "videoAttSpec", "3"));
		Assert.assertEquals("3", attachmentResource.getById(attId).getVideoAttSpec());
		Assert.assertEquals(1, attachmentResource.getPageList("{\"videoId\":" + videoId + ",\"firstResult\":0,\"maxResult\":5}").getTotal());

		// The author row gets its own id. The count filters by videoId only, so the single author
		// created here gives 1.
		Long authorId = authorResource.create(map("videoId", videoId, "refCustomerId", 9L, "authorType", 1, "isValid", 1)).getResponsePk();
		authorResource.update(map("id", authorId, "authorType", 2));
		Assert.assertEquals(Integer.valueOf(2), authorResource.getById(authorId).getAuthorType());
		CmsVideoAuthor form = new CmsVideoAuthor();
		form.setVideoId(videoId);
		Assert.assertEquals(1, authorResource.getCount(form).intValue());
	}
}
