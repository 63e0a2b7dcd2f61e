/*
 * Tests the three recommended-customer resources against the database. first links a customer to
 * recommended experts, item links a customer to recommended resources, and second is a plain row.
 * Each test instance takes its customer id from System.nanoTime(). Some tests insert supporting
 * rows directly with JdbcTemplate, so the map lists have data to join: column recommendations,
 * videos, attachments, authors, follows and prefers. The two pk helpers assert success and return
 * the new id, one for map answers and one for BaseResponseObject answers.
 */
package com.daldaro.ws.business.recommend.customer;

import com.comm.model.RecommendCustomerFirst;
import com.comm.model.RecommendCustomerItem;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerFirstResource;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerItemResource;
import com.daldaro.ws.business.recommend.customer.resource.RecommendCustomerSecondResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The recommended customers: first (expert to customer), item (resources of a customer), second.
 */
public class RecommendCustomerResourcesTest extends BaseInterfaceTest {

	@Autowired
	RecommendCustomerFirstResource first;
	@Autowired
	RecommendCustomerItemResource item;
	@Autowired
	RecommendCustomerSecondResource second;
	@Autowired
	DataSource dataSource;

	/** a customer id no other run has used */
	private final long customerId = System.nanoTime() % 1000000000L;

	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static Long pk(Map answer) {
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		// responsePk may be absent, and the null check keeps that from throwing; going through
		// toString lets Long.valueOf accept whatever number type the map holds.
		return answer.get("responsePk") == null ? null : Long.valueOf(answer.get("responsePk").toString());
	}

	private static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void first() throws Exception {
		// Expert 20 gets sortId 2 and expert 21 gets sortId 1, which decides the order of the map
		// list checked later.
		Long id = pk(first.create(map("customerId", customerId, "recommendCustomerId", 20L, "recommendHospital", "H1",
				"relationship", 1, "sortId", 2)));
		Long id2 = pk(first.create(map("customerId", customerId, "recommendCustomerId", 21L, "relationship", 3, "sortId", 1)));
		// the same expert is recommended to a customer once
		Assert.assertEquals(Long.valueOf(0), pk(first.create(map("customerId", customerId, "recommendCustomerId", 20L))));

		pk(first.update(map("id", id, "recommendHospital", "H2")));
		RecommendCustomerFirst read = first.getById(id);
		Assert.assertEquals("H2", read.getRecommendHospital());
		// isValid reads 1 although the create did not set it.
		Assert.assertEquals(Integer.valueOf(1), read.getIsValid());

		String query = "{\"customerId\":" + customerId + "}";
		// The count stays 2, so the duplicate recommendation, answered with a responsePk of 0,
		// added no row.
		Assert.assertEquals(2, first.getCount(query).intValue());
		Assert.assertEquals(2, first.getList(query).size());
		Page page = first.getPageList("{\"customerId\":" + customerId + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());

		// sorted by sortId: the second expert first
		Map answer = first.getMapList(query);
		Map data = (Map) answer.get("responseData");
		List<Map> rows = (List<Map>) data.get("data_list");
		// Each row nests the link under recommend_customer, and data_rows reports the number of
		// rows, 2.
		Assert.assertEquals(21L, ((Map) rows.get(0).get("recommend_customer")).get("recommendCustomerId"));
		Assert.assertEquals(2, data.get("data_rows"));
		Map one = (Map) first.getMapById("{\"id\":" + id + "}").get("responseData");
		// getMapById also answers with a data_list, holding the one row.
		Assert.assertEquals(1, ((List) one.get("data_list")).size());

		pk(first.delete(map("id", id2)));
		Assert.assertEquals(1, first.getCount(query).intValue());
	}

	/** without a customer: the experts of column 113 (cms_recommend), in its order */
	@Test
	public void firstOfColumn() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The experts are offset by a billion from the customer id, giving ids that no other row
		// of this test uses.
		long expert = customerId + 1000000000L;
		// Column 113 gets expert+1 at sort_order 1 and expert at sort_order 2; expert+2 gets no
		// column row.
		jdbc.update("INSERT INTO cms_recommend (owner_column_id, ref_id, sort_order, is_valid) VALUES (113, ?, 2, 1), (113, ?, 1, 1)", expert, expert + 1);
		pk(first.create(map("customerId", customerId, "recommendCustomerId", expert, "relationship", 1)));
		pk(first.create(map("customerId", customerId, "recommendCustomerId", expert + 1, "relationship", 1)));
		// expert+2 is linked to the customer but is not in column 113, so it must not appear in
		// the list below.
		pk(first.create(map("customerId", customerId, "recommendCustomerId", expert + 2, "relationship", 1)));
		List<Long> experts = new ArrayList<Long>();
		// With no customerId the query filters only on isValid, and the experts come from the
		// column's rows.
		for (Map row : (List<Map>) ((Map) first.getMapList("{\"isValid\":1}").get("responseData")).get("data_list")) {
			experts.add((Long) ((Map) row.get("recommend_customer")).get("recommendCustomerId"));
		}
		// expert+1 has the lower sort_order, so it must be present and come before expert.
		Assert.assertTrue(experts.indexOf(expert + 1) >= 0 && experts.indexOf(expert + 1) < experts.indexOf(expert));
		Assert.assertFalse(experts.contains(expert + 2));
	}

	/** a video recommended with its author, picture and the reader's follow, collection, like and reprint */
	@Test
	public void itemMapList() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Video and author ids take their own billion offsets, so they differ from each other and
		// from the customer.
		long videoId = customerId + 2000000000L, author = customerId + 3000000000L;
		jdbc.update("INSERT INTO cms_video (video_id, video_name, ref_customer_id) VALUES (?, 'Knee video', ?)", videoId, author);
		// The check below expects this relative attachment path to come back as an absolute URL.
		jdbc.update("INSERT INTO cms_video_attachment (video_id, video_att_type, video_att_spec, video_att_url) VALUES (?, 1, 3, 'image/img04/v/1.jpg')", videoId);
		jdbc.update("INSERT INTO customer_auth (customer_id, last_name, first_name, state) VALUES (?, 'Li', 'Wei', 1)", author);
		// A follow of type 1 by this customer makes followRelationship "1"; with no collection
		// row, collectionRelationship is "0".
		jdbc.update("INSERT INTO customer_follow_resource (customer_id, follow_type, ref_id) VALUES (?, 1, ?)", customerId, videoId);
		pk(item.create2(map("customerId", customerId, "refCustomerId", author, "recommendRefId", videoId, "recommendRefType", 1)));

		Map answer = item.getMapList("{\"customerId\":" + customerId + ",\"useFlag\":3}");
		Map row = ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		// customerName is the last name followed by the first name: Li and Wei give LiWei.
		Assert.assertEquals("LiWei", row.get("customerName"));
		Assert.assertEquals("Knee video", ((Map) row.get("cms_video")).get("resourceName"));
		Assert.assertEquals("http://img04.media-portal.example/v/1.jpg", ((Map) ((List) row.get("cms_video_attachment")).get(0)).get("videoAttUrl"));
		Assert.assertEquals("1", row.get("followRelationship"));
		Assert.assertEquals("0", row.get("collectionRelationship"));
	}

	/** a recommended document shows the reader's like of it, as a video does */
	@Test
	public void itemMapListMarksTheLikeOfADoc() throws Exception {
		long docId = customerId + 4000000000L;
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO cms_doc (doc_id, doc_name) VALUES (?, 'Knee doc')", docId);
		// This prefer row of useful_type 2 on the doc is the like that must show as
		// preferRelationship "1".
		jdbc.update("INSERT INTO customer_prefer (customer_id, useful_type, ref_id) VALUES (?, 2, ?)", customerId, docId);
		pk(item.create2(map("customerId", customerId, "refCustomerId", 30L, "recommendRefId", docId, "recommendRefType", 2)));

		Map answer = item.getMapList("{\"customerId\":" + customerId + "}");
		Map row = ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		Assert.assertEquals("1", row.get("preferRelationship"));
	}

	@Test
	public void item() throws Exception {
		Long id = pk(item.create2(map("customerId", customerId, "refCustomerId", 30L, "recommendRefId", 100L, "recommendRefType", 1)));
		Long id2 = pk(item.create2(map("customerId", customerId, "refCustomerId", 30L, "recommendRefId", 101L, "recommendRefType", 1)));
		// update2 changes only recommendRefType, and recommendRefId stays 100.
		pk(item.update2(map("id", id, "recommendRefType", 4)));
		RecommendCustomerItem read = item.getById(id);
		Assert.assertEquals(Integer.valueOf(4), read.getRecommendRefType());
		Assert.assertEquals(Long.valueOf(100), read.getRecommendRefId());

		String query = "{\"customerId\":" + customerId + "}";
		Assert.assertEquals(2, item.getCount(query).intValue());
		Assert.assertEquals(2, item.getList(query).size());
		// firstResult 0 with maxResult 1 limits the page to one of the two rows.
		Assert.assertEquals(1, item.getPageList("{\"customerId\":" + customerId + ",\"firstResult\":0,\"maxResult\":1}").getItems().size());

		pk(item.delete(map("id", id2)));
		Assert.assertEquals(1, item.getCount(query).intValue());
		// the deleted one is no longer found
		Assert.assertEquals(Boolean.FALSE, item.getMapById("{\"id\":" + id2 + "}").get("responseStatus"));
	}

	@Test
	public void second() throws Exception {
		// second accepts an empty map and still answers with a new id.
		Long id = pk(second.create(new HashMap()));
		Assert.assertEquals(id, second.getById(id).getId());
		pk(second.update(map("id", id)));
		String query = "{\"id\":" + id + "}";
		Assert.assertEquals(1, second.getCount(query).intValue());
		Assert.assertEquals(1, second.getList(query).size());
		// The query carries no paging keys, yet getPageList still reports a total of 1.
		Assert.assertEquals(1, second.getPageList(query).getTotal());
	}
}
