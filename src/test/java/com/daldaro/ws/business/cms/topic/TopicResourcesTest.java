/*
 * Tests the topic endpoints by calling the injected resource beans directly, with no HTTP layer
 * except the one form post in other suites, and checking each write by reading it back. Each test
 * makes its own rows unique with System.nanoTime(), as a name suffix or a parent id, so later
 * filters and counts see only those rows. Tests share no state beyond the database. The Solr test
 * needs topicSearchResource to index the topic before searching. The map-list test needs the
 * customer auth row to exist before the topic is listed.
 */
package com.daldaro.ws.business.cms.topic;

import com.comm.model.CmsTopic;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.topic.resource.TopicAttachmentResource;
import com.daldaro.ws.business.cms.topic.resource.TopicResource;
import com.daldaro.ws.business.cms.topic.resource.TopicTagResource;
import com.daldaro.ws.search.solr.resource.TopicSearchResource;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/topic/v2 and its tags and attachments: create, read back, update, list, count, delete.
 */
public class TopicResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	TopicSearchResource topicSearchResource;
	@Autowired
	TopicResource topicResource;
	@Autowired
	TopicTagResource tagResource;
	@Autowired
	TopicAttachmentResource attachmentResource;

	/**
	 * Builds a raw HashMap from alternating key and value arguments, so map("a", 1, "b", 2) gives
	 * {a=1, b=2}. Arguments must come in pairs: an odd count throws ArrayIndexOutOfBoundsException
	 * when the last key looks for its value. A repeated key keeps the later value.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Creates a valid topic owned by customer 7 and returns the new primary key from the
	 * "responsePk" entry of the response map. It fails the calling test at once if
	 * "responseStatus" is not Boolean.TRUE.
	 */
	private Long createTopic(String name) throws Exception {
		Map created = topicResource.create2(map("topicName", name, "customerId", 7L, "isValid", 1));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Thread.sleep(2);
		return (Long) created.get("responsePk");
	}

	@Test
	public void topicCreateReadUpdateListDelete() throws Exception {
		// Both topics carry this unique prefix, so a topicName filter on it matches exactly the
		// two rows made here.
		String name = "topic-test-" + System.nanoTime();
		Long topicId = createTopic(name + "-a");
		createTopic(name + "-b");
		CmsTopic topic = topicResource.getById(topicId);
		Assert.assertEquals(name + "-a", topic.getTopicName());

		// update2 is sent only the id and one field, and getById then checks that the change was
		// stored.
		topicResource.update2(map("topicId", topicId, "topicDiscuss", "discuss-a"));
		Assert.assertEquals("discuss-a", topicResource.getById(topicId).getTopicDiscuss());

		// The name filter matches both "-a" and "-b". With maxResult 1, one item comes back while
		// the total still counts 2, which shows the total is computed apart from the page size.
		Page page = topicResource.getPageList("{\"topicName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, topicResource.getList("{\"topicIdList\":\"" + topicId + "\"}").size());

		// After the delete, getById returns null and the name count drops from 2 to 1, leaving
		// only the "-b" topic.
		Assert.assertEquals(Boolean.TRUE, topicResource.delete(map("topicId", topicId)).get("responseStatus"));
		Assert.assertNull(topicResource.getById(topicId));
		Assert.assertEquals(1, topicResource.getCount("{\"topicName\":\"" + name + "\"}").intValue());
	}

	@Test
	public void tagCreateUpdateListDelete() throws Exception {
		// The nanoTime value stands in as a topic id no other test uses, so both tags below are
		// the only rows under it.
		long topicId = System.nanoTime();
		tagResource.create2(map("topicId", topicId, "tagId", 3L, "tagName", "ttag-a", "isValid", 1));
		tagResource.create2(map("topicId", topicId, "tagId", 4L, "tagName", "ttag-b", "isValid", 1));
		Page page = tagResource.getPageList("{\"topicId\":" + topicId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		// getMapList wraps its rows as responseData.data_list. Both tags come back there even
		// though the paged call returned one item.
		Assert.assertEquals(2, ((List) ((Map) tagResource.getMapList("{\"topicId\":" + topicId + "}").get("responseData")).get("data_list")).size());
		// Updates whichever tag is first on the one-item page, looked up by its row id, and reads
		// it back by that same id.
		Map first = map("id", ((com.comm.model.CmsTopicTag) page.getItems().get(0)).getId(), "tagName", "ttag-c");
		tagResource.update(first);
		Assert.assertEquals("ttag-c", tagResource.getById((Long) first.get("id")).getTagName());
		// Deletes by the topicId and tagId pair rather than by row id, so exactly the tag with
		// tagId 3 goes and the count falls to 1.
		tagResource.delete(map("topicId", topicId, "tagId", 3L));
		Assert.assertEquals(1, tagResource.getCount("{\"topicId\":" + topicId + "}").intValue());
	}

	@Test
	public void attachmentStoresTheImageWithTheNextSortId() throws Exception {
		long topicId = System.nanoTime();
		String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
		// The same content is posted twice for one topic. The asserts check that the first row's
		// stored width is "1" and that the second gets sortId 2.
		Map created = attachmentResource.create2(map("topicId", topicId, "extName", "png", "fileContent", png, "isValid", 1));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		attachmentResource.create2(map("topicId", topicId, "extName", "png", "fileContent", png, "isValid", 1));
		// orderBySortIdAsc puts the rows in sortId order, so index 0 is the first upload and index
		// 1 is the second, whose sortId must be 2.
		Page page = attachmentResource.getPageList("{\"topicId\":" + topicId + ",\"orderBySortIdAsc\":1,\"firstResult\":0,\"maxResult\":5}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(Integer.valueOf(2), ((com.comm.model.CmsTopicAttachment) page.getItems().get(1)).getSortId());
		Assert.assertEquals("1", ((com.comm.model.CmsTopicAttachment) page.getItems().get(0)).getTopicAttWidth());
	}

	@Test
	public void solrSearchFindsTheIndexedTopic() throws Exception {
		// The name has no separators, so it works as a single search keyword that only this topic
		// contains.
		String name = "topicsolr" + System.nanoTime();
		Long topicId = createTopic(name);
		// Indexing takes the topic id as a string and must run before the search. Otherwise the
		// Solr query finds nothing and the total is 0.
		Assert.assertEquals(Boolean.TRUE, topicSearchResource.create(map("topicId", topicId.toString())).get("responseStatus"));
		Page page = topicResource.getSearchPageListBySolr("{\"keyword\":\"" + name + "\",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals(1, page.getTotal());
		// Search results come back as maps keyed by "id", and the value is compared with the Long
		// primary key from creation.
		Assert.assertEquals(topicId, ((Map) page.getItems().get(0)).get("id"));
	}

	@Test
	public void mapListJoinsTheOwnersAuth() throws Exception {
		// Keeps the owner id in the range from 2,000,000,000 up to but not including
		// 3,000,000,000. For example, a nanoTime remainder of 123,456,789 gives 2,123,456,789.
		long owner = 2000000000L + System.nanoTime() % 1000000000L;
		// The auth row must exist before the topic is listed so the map list can pair it with the
		// topic through customerId.
		customerAuthDAO.create(map("customerId", owner, "lastName", "Zhao", "firstName", "San", "state", 1));
		String name = "topic-v2-" + System.nanoTime();
		Long topicId = (Long) topicResource.create2(map("topicName", name, "customerId", owner, "isValid", 1)).get("responsePk");
		Map answer = topicResource.getMapList("{\"topicName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":10}");
		// Each data_list entry holds the topic fields under "cms_topic" and the owner's auth
		// fields under "customer_auth".
		Map item = ((java.util.List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		Assert.assertEquals(topicId, ((Map) item.get("cms_topic")).get("topicId"));
		Assert.assertEquals("San", ((Map) item.get("customer_auth")).get("firstName"));
	}
}
