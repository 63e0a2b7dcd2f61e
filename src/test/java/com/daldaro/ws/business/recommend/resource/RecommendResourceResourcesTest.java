/*
 * Exercises three recommendation resources against a live database. Each test creates rows through
 * a resource, changes one, reads it back, and checks counts, lists and pages filtered by a JSON
 * query string. The per-instance resourceId, taken from System.nanoTime, scopes every query to
 * rows this run made, so rows already in the tables do not change the expected counts. The two
 * mapList tests first insert the referenced video, attachment, document or customer rows directly
 * with JdbcTemplate. They then check that getMapList nests those joined rows as maps inside each
 * row of responseData.data_list. The pk helpers assert a successful status before handing back the
 * new key.
 */
package com.daldaro.ws.business.recommend.resource;

import com.comm.model.RecommendResourceItemFirst;
import com.comm.model.RecommendResourceVideo;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceItemFirstResource;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceItemSecondResource;
import com.daldaro.ws.business.recommend.resource.resource.RecommendResourceVideoResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The recommended resources: item first, item second, video.
 */
public class RecommendResourceResourcesTest extends BaseInterfaceTest {

	@Autowired
	RecommendResourceItemFirstResource itemFirst;
	@Autowired
	RecommendResourceItemSecondResource itemSecond;
	@Autowired
	RecommendResourceVideoResource video;
	@Autowired
	DataSource dataSource;

	/** a resource id no other run has used */
	private final long resourceId = System.nanoTime() % 1000000000L;

	/**
	 * Pairs up alternating key and value arguments into a raw HashMap, so map("id", 5, "isValid",
	 * 0) gives {id=5, isValid=0}. An odd argument count makes keyValues[i + 1] throw
	 * ArrayIndexOutOfBoundsException, so every caller passes whole pairs.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Map-shaped answers carry the status and key as entries. The key is parsed from its string
	 * form, so an Integer, Long or String value all come back as a Long, and a missing key comes
	 * back as null.
	 */
	private static Long pk(Map answer) {
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		return answer.get("responsePk") == null ? null : Long.valueOf(answer.get("responsePk").toString());
	}

	/**
	 * The same check for typed answers; which overload runs depends on the declared return type of
	 * the resource method called.
	 */
	private static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void itemFirst() throws Exception {
		// A second row under the same resourceId with another recommendId and position lets the
		// count of 2 and the one-row page be checked below.
		Long id = pk(itemFirst.create(map("resourceId", resourceId, "recommendId", 300L, "recommendType", 1, "recommendPosition", 2)));
		Long id2 = pk(itemFirst.create(map("resourceId", resourceId, "recommendId", 301L, "recommendType", 1, "recommendPosition", 3)));
		// The update map carries only id and position, and the read-back still finds recommendId
		// 300, so a partial update must leave unnamed fields as they were.
		pk(itemFirst.update(map("id", id, "recommendPosition", 1)));
		RecommendResourceItemFirst read = itemFirst.getById(id);
		Assert.assertEquals(Integer.valueOf(1), read.getRecommendPosition());
		Assert.assertEquals(Long.valueOf(300), read.getRecommendId());

		String query = "{\"resourceId\":" + resourceId + "}";
		Assert.assertEquals(2, itemFirst.getCount(query).intValue());
		Assert.assertEquals(2, itemFirst.getList(query).size());
		// firstResult 1 with maxResult 1 asks for the second of the two matches. The total still
		// reports both matches while the page holds one item.
		Page page = itemFirst.getPageList("{\"resourceId\":" + resourceId + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());

		// Deleting the second row leaves only the first, so the same query's count falls from 2 to
		// 1.
		pk(itemFirst.delete(map("id", id2)));
		Assert.assertEquals(1, itemFirst.getCount(query).intValue());
	}

	@Test
	public void itemSecond() throws Exception {
		// The create map sets only isValid, so these rows cannot be scoped by resourceId; the
		// queries below filter on the new id instead.
		Long id = pk(itemSecond.create(map("isValid", 1)));
		pk(itemSecond.update(map("id", id, "isValid", 0)));
		Assert.assertEquals(Integer.valueOf(0), itemSecond.getById(id).getIsValid());
		String query = "{\"id\":" + id + "}";
		Assert.assertEquals(1, itemSecond.getCount(query).intValue());
		Assert.assertEquals(1, itemSecond.getList(query).size());
		Assert.assertEquals(1, itemSecond.getPageList(query).getTotal());
		// only valid items are shown
		Assert.assertNull(((Map) itemSecond.getMapById(query).get("responseData")).get("data_list"));
		// Turning isValid back to 1 makes the same query return the single row.
		pk(itemSecond.update(map("id", id, "isValid", 1)));
		List rows = (List) ((Map) itemSecond.getMapById(query).get("responseData")).get("data_list");
		Assert.assertEquals(1, rows.size());
	}

	/** the recommended video and document, each with its picture */
	@Test
	public void itemFirstMapList() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Offsets of 3e9 and 4e9 keep the video and document ids apart from each other and from
		// resourceId, which is below 1e9. These sums exceed int range, which is why the ids are
		// longs.
		long video = resourceId + 3000000000L, doc = resourceId + 4000000000L;
		// The attachment URL is stored as a relative path, and the assertion further down expects
		// getMapList to hand it back as a full URL.
		jdbc.update("INSERT INTO cms_video (video_id, video_name, video_author, ref_customer_id) VALUES (?, 'Knee video', 'Li', 1)", video);
		jdbc.update("INSERT INTO cms_video_attachment (video_id, video_att_type, video_att_spec, video_att_url) VALUES (?, 1, 3, 'image/img04/f/3.jpg')", video);
		jdbc.update("INSERT INTO cms_doc (doc_id, doc_name, doc_author, doc_type, ref_customer_id, tpl_path) VALUES (?, 'Knee doc', 'Li', 1, 1, '1')", doc);
		// recommendType 1 marks a video recommendation and 2 a document one. The loop below
		// expects the video's fields under recommend_video_resource and the document's under
		// recommend_doc_resource.
		pk(itemFirst.create(map("resourceId", resourceId, "recommendId", video, "recommendType", 1)));
		pk(itemFirst.create(map("resourceId", resourceId, "recommendId", doc, "recommendType", 2)));

		List<Map> rows = (List<Map>) ((Map) itemFirst.getMapList("{\"resourceId\":" + resourceId + ",\"attUseFlag\":3}").get("responseData")).get("data_list");
		Assert.assertEquals(2, rows.size());
		// The order of the two rows is not asserted, so each row is checked according to its
		// recommendType.
		for (Map row : rows) {
			if (Integer.valueOf(1).equals(row.get("recommendType"))) {
				Assert.assertEquals("Knee video", ((Map) row.get("recommend_video_resource")).get("videoName"));
				Assert.assertEquals("http://img04.media-portal.example/f/3.jpg", ((Map) row.get("cms_video_attachment")).get("videoAttUrl"));
			} else {
				Assert.assertEquals("Knee doc", ((Map) row.get("recommend_doc_resource")).get("docName"));
			}
		}
	}

	/** the recommended video's picture and its owner's level */
	@Test
	public void videoMapList() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The offsets of 1e9 and 2e9 keep the recommended video id and the owner id distinct from
		// resourceId and from each other.
		long recommended = resourceId + 1000000000L, owner = resourceId + 2000000000L;
		jdbc.update("INSERT INTO cms_video_attachment (video_id, video_att_type, video_att_spec, video_att_url) VALUES (?, 1, 3, 'image/img04/r/2.jpg')", recommended);
		// The owner gets level_id 3. The recommendation's refCustomerId points at this row, and
		// getMapList is expected to surface the level under cms_video_customer.
		jdbc.update("INSERT INTO customer_baseinfo (id, customer_id, level_id) VALUES (?, ?, 3)", owner, owner);
		pk(video.create(map("videoId", resourceId, "recommendVideoId", recommended, "refCustomerId", owner)));

		Map answer = video.getMapList("{\"videoId\":" + resourceId + ",\"useFlag\":3}");
		Map row = ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		Assert.assertEquals("http://img04.media-portal.example/r/2.jpg", ((Map) row.get("cms_video_attachment")).get("videoAttUrl"));
		// The expected value 3 is boxed to an Integer, so the map must hold an Integer, not a
		// Long, for this to pass.
		Assert.assertEquals(3, ((Map) row.get("cms_video_customer")).get("levelId"));
	}

	@Test
	public void video() throws Exception {
		Long id = pk(video.create(map("videoId", resourceId, "recommendVideoId", 401L, "recommendVideoName", "V one", "playNum", 3L)));
		// The second row leaves playNum unset; it exists only so count, list and paging see two
		// matches.
		Long id2 = pk(video.create(map("videoId", resourceId, "recommendVideoId", 402L, "recommendVideoName", "V two")));
		pk(video.update(map("id", id, "playNum", 9L)));
		RecommendResourceVideo read = video.getById(id);
		Assert.assertEquals(Long.valueOf(9), read.getPlayNum());
		Assert.assertEquals("V one", read.getRecommendVideoName());

		String query = "{\"videoId\":" + resourceId + "}";
		Assert.assertEquals(2, video.getCount(query).intValue());
		Assert.assertEquals(2, video.getList(query).size());
		// firstResult 0 with maxResult 1 returns just the first row.
		Assert.assertEquals(1, video.getPageList("{\"videoId\":" + resourceId + ",\"firstResult\":0,\"maxResult\":1}").getItems().size());

		pk(video.delete(map("id", id2)));
		Assert.assertEquals(1, video.getCount(query).intValue());
	}
}
