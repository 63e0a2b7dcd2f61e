/*
 * Drives the prefer resource against its store and checks the results through counts, lists and
 * the rows of other tables. Each test takes a fresh reference id from unique(), so its refId
 * filters match only the rows it made. Two tests seed a trend through CustomerTrendsDAO and one a
 * video through VideoDAO. They then read those rows back to see what a prefer or a withdrawal did
 * to their counters, upNum and preferUpNum.
 */
package com.daldaro.ws.business.customer.prefer;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.prefer.resource.CustomerPreferResource;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/prefer: prefer a resource, read back, update, list with paging and sort, count, withdraw.
 */
public class CustomerPreferResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerPreferResource resource;

	@Autowired
	VideoDAO videoDAO;

	@Autowired
	CustomerTrendsDAO trendsDAO;

	@Test
	public void createReadUpdateListDelete() {
		// A fresh refId keeps getCount and the list queries below, which filter on refId, down to
		// the two rows made here.
		long refId = unique();
		Map created = resource.create2(map("customerId", 31L, "usefulType", 7, "refId", refId, "upDownType", 1));
		// A second customer preferring the same refId gives a total of 2 for paging and counting,
		// and a later row for the sortType check.
		Map created2 = resource.create2(map("customerId", 32L, "usefulType", 7, "refId", refId, "upDownType", 1));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// create2 answers with a map, and responsePk holds the new row's id.
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals(Long.valueOf(refId), resource.getById(id).getRefId());

		Assert.assertTrue(resource.update(map("id", id, "ifAnonymous", 1)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(1), resource.getById2(id).getIfAnonymous());

		// With firstResult 0 and maxResult 1 the page holds one item while the total still reports
		// both rows, so the limit applies only to the items.
		Page page = resource.getPageList(json("refId", refId, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("refId", refId)).intValue());
		// sortType 2 puts the latest prefer first, the default the earliest
		Assert.assertEquals(created2.get("responsePk"), resource.getList(json("refId", refId, "sortType", 2)).get(0).getId());
		Assert.assertEquals(id, resource.getList2(json("refId", refId)).get(0).getId());
		// getMapCount nests its rows under responseData.data_list; the first row's preferNum of 2
		// counts the prefers of both customers on this refId.
		List dataList = (List) ((Map) resource.getMapCount(json("refId", refId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, ((Map) dataList.get(0)).get("preferNum"));

		// delete2 picks the row by customerId, refId and usefulType, so only customer 32's prefer
		// goes and the count falls from 2 to 1.
		Assert.assertEquals(Boolean.TRUE, resource.delete2(map("customerId", 32L, "refId", refId, "usefulType", 7)).get("responseStatus"));
		Assert.assertEquals(1, resource.getCount(json("refId", refId)).intValue());
	}

	/** Withdrawing a prefer that was never made leaves the trend's like count alone. */
	@Test
	public void withdrawingANeverMadePreferLeavesTheTrend() {
		long refId = unique();
		// The trend starts at upNum 3, so any decrement caused by the withdrawal would show as 2.
		Long trendId = trendsDAO.create(map("customerId", 35L, "trendType", 7, "opId", 0, "resourceId", refId, "upNum", 3));
		// Customer 36 never preferred this refId, yet delete2 still reports success.
		Assert.assertEquals(Boolean.TRUE, resource.delete2(map("customerId", 36L, "refId", refId, "usefulType", 7)).get("responseStatus"));
		Assert.assertEquals(Long.valueOf(3), trendsDAO.getById(trendId).getUpNum());
	}

	/** Preferring a person's trend stores the prefer, so preferring it again counts nothing more. */
	@Test
	public void preferOfATrendIsStoredOnce() {
		long refId = unique();
		// upNum starts at 0, so a prefer stored once shows as exactly 1.
		Long trendId = trendsDAO.create(map("customerId", 37L, "trendType", 6, "opId", 0, "resourceId", refId, "upNum", 0));
		resource.create(map("customerId", 38L, "usefulType", 6, "refId", refId));
		// The repeat by the same customer, with the same type and refId, must add neither a row
		// nor a count.
		resource.create(map("customerId", 38L, "usefulType", 6, "refId", refId));
		Assert.assertEquals(1, resource.getCount(json("customerId", 38, "refId", refId, "usefulType", 6)).intValue());
		Assert.assertEquals(Long.valueOf(1), trendsDAO.getById(trendId).getUpNum());
	}

	/** Preferring a video runs the video's prefer command: the prefer is stored and the video counts it. */
	@Test
	public void preferOfAVideoCountsOnTheVideo() {
		long videoId = unique();
		// The video row must exist before the prefer, because its preferUpNum is read back from
		// this row.
		videoDAO.create(map("videoId", videoId, "videoName", "V" + videoId));
		Assert.assertTrue(resource.create(map("customerId", 33L, "usefulType", 1, "refId", videoId)).getResponseStatus());
		Assert.assertEquals(1, resource.getCount(json("customerId", 33, "refId", videoId, "usefulType", 1)).intValue());
		Assert.assertEquals(Long.valueOf(1), videoDAO.getById(videoId).getPreferUpNum());
	}
}
