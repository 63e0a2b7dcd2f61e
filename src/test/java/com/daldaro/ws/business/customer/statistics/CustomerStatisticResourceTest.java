/*
 * Tests the customer statistic resource and its recount jobs. Its rows are keyed by customerId, so
 * create returns that id as its key. The first test makes two rows, updates one singly and then
 * both through isBatch, and checks that customerStat recounts trendsNum after a trend is made
 * through the trends resource. The other two tests write source rows straight into tables with
 * JdbcTemplate, run tagStat, resourceStat and resourceSort, and read the recomputed columns back
 * with SQL.
 */
package com.daldaro.ws.business.customer.statistics;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.statistics.resource.CustomerStatisticResource;
import com.daldaro.ws.business.customer.trends.resource.CustomerTrendsResource;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * /comm/customerStatistic: one row per customer, keyed by the customer id; customerStat recounts it.
 */
public class CustomerStatisticResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerStatisticResource resource;

	@Autowired
	CustomerTrendsResource trendsResource;

	@Autowired
	DataSource dataSource;

	@Test
	public void createReadUpdateListRecount() {
		long customerId = unique();
		// The two rows use customerId and customerId + 1, so both the key and the next value must
		// be free of existing rows.
		BaseResponseObject created = resource.create(map("customerId", customerId, "fansNum", 3L));
		resource.create(map("customerId", customerId + 1, "fansNum", 5L));
		Assert.assertTrue(created.getResponseStatus());
		Assert.assertEquals(Long.valueOf(customerId), created.getResponsePk());
		Assert.assertEquals(Long.valueOf(3), resource.getById(customerId).getFansNum());
		// trendsNum was not passed and reads back as 0.
		Assert.assertEquals(Long.valueOf(0), resource.getById(customerId).getTrendsNum());

		// This single update identifies the row by customerId, not id, because customerId is the
		// row key.
		resource.update(map("customerId", customerId, "fansNum", 4L));
		Assert.assertEquals(Long.valueOf(4), resource.getById(customerId).getFansNum());

		String both = customerId + "," + (customerId + 1);
		Page page = resource.getPageList(json("customerIdList", both, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerIdList", both)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerIdList", both)).size());

		// isBatch sets the same counts on every customer of the list
		resource.update(map("isBatch", 1, "customerIdList", both, "friendNum", 7L));
		Assert.assertEquals(Long.valueOf(7), resource.getById(customerId).getFriendNum());
		Assert.assertEquals(Long.valueOf(7), resource.getById(customerId + 1).getFriendNum());
		// fansNum keeps the 4 from the single update, so the batch writes only the counts it is
		// given.
		Assert.assertEquals(Long.valueOf(4), resource.getById(customerId).getFansNum());

		trendsResource.create(map("customerId", customerId, "trendType", 1, "trendContent", "t", "opId", "0"));
		// customerStat is called with an empty map. After one trend for this customer, its
		// trendsNum becomes 1.
		Assert.assertEquals(Boolean.TRUE, resource.customerStat(map()).get("responseStatus"));
		Assert.assertEquals(Long.valueOf(1), resource.getById(customerId).getTrendsNum());
	}

	@Test
	public void tagStat() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		long tag = unique();
		// The tag id, the video id and the article id all reuse the one unique key. The article
		// row names the tag by tag_name, not by id.
		jdbc.update("INSERT INTO comm_data_tag (id, tag_name) VALUES (?, ?)", tag, "t" + tag);
		jdbc.update("INSERT INTO cms_video_tag (video_id, tag_id) VALUES (?, ?)", tag, tag);
		jdbc.update("INSERT INTO customer_article_tag (article_id, tag_name) VALUES (?, ?)", tag, "t" + tag);
		Assert.assertEquals(Boolean.TRUE, resource.tagStat(map()).get("responseStatus"));
		// After tagStat, the tag row holds 1 in video_num and 1 in article_num, one for each
		// inserted link.
		Assert.assertEquals(1, jdbc.queryForInt("SELECT video_num FROM comm_data_tag WHERE id = ?", tag));
		Assert.assertEquals(1, jdbc.queryForInt("SELECT article_num FROM comm_data_tag WHERE id = ?", tag));
	}

	/** resourceStat recounts a video's collections from customer_collection, resourceSort scores it from its counters */
	@Test
	public void resourceStatThenSort() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		long video = unique();
		jdbc.update("INSERT INTO cms_video (video_id, video_name) VALUES (?, 'v')", video);
		// This row, with collection_type 1 and ref_id pointing at the video, is what resourceStat
		// counts into the video's collection_num.
		jdbc.update("INSERT INTO customer_collection (customer_id, collection_type, ref_id) VALUES (1, 1, ?)", video);
		Assert.assertEquals(Boolean.TRUE, resource.resourceStat(map()).get("responseStatus"));
		Assert.assertEquals(1, jdbc.queryForInt("SELECT collection_num FROM cms_video WHERE video_id = ?", video));
		// The news row reuses the same key as its id and sets its collection, review and prefer
		// counts to 1 each.
		jdbc.update("INSERT INTO cms_news (news_id, collection_num, review_num, prefer_up_num) VALUES (?, 1, 1, 1)", video);
		Assert.assertEquals(Boolean.TRUE, resource.resourceSort(map()).get("responseStatus"));
		Assert.assertEquals(1, jdbc.queryForInt("SELECT video_score FROM cms_video WHERE video_id = ?", video));
		// The video, with only collection_num at 1, scores 1. The news row, with three counters at
		// 1, scores 3.
		Assert.assertEquals(3, jdbc.queryForInt("SELECT news_score FROM cms_news WHERE news_id = ?", video));
	}
}
