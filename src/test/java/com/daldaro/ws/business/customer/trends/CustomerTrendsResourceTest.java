/*
 * Tests the trends resource and the counter update on its DAO. Two trends for one customer key are
 * created, the first is read back and updated, and both are found by paging, count, list and
 * getListTrendsByCustomerId. Then updateNum is called directly on the DAO to move the up_num
 * counter of the trend whose resourceId equals the key.
 */
package com.daldaro.ws.business.customer.trends;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.trends.resource.CustomerTrendsResource;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/trends: create, read back, update, list with paging, count.
 */
public class CustomerTrendsResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerTrendsResource resource;

	@Autowired
	CustomerTrendsDAO trendsDAO;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		// The first trend's resourceId is the key itself, so updateNum below, filtered by refId
		// equal to the key, reaches this trend and not the second, whose resource is 16.
		BaseResponseObject created = resource.create(map("customerId", key, "trendType", 1, "trendContent", "t1", "resourceId", key, "resourceType", 9, "opId", "0"));
		resource.create(map("customerId", key, "trendType", 1, "trendContent", "t2", "resourceId", 16L, "resourceType", 9, "opId", "0"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("t1", resource.getById(id).getTrendContent());

		Assert.assertTrue(resource.update(map("id", id, "trendContent", "t1b")).getResponseStatus());
		Assert.assertEquals("t1b", resource.getById(id).getTrendContent());

		Page page = resource.getPageList(json("customerId", key, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", key)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerId", key)).size());
		Assert.assertEquals(2, resource.getListTrendsByCustomerId(json("customerId", key)).size());

		// a prefer on the trend's resource counts up on the trend, a withdrawn one counts down, never below zero
		trendsDAO.updateNum(map("fieldName", "up_num", "refId", String.valueOf(key), "up", 1));
		trendsDAO.updateNum(map("fieldName", "up_num", "refId", String.valueOf(key), "up", 1));
		Assert.assertEquals(Long.valueOf(2), resource.getById(id).getUpNum());
		trendsDAO.updateNum(map("fieldName", "up_num", "refId", String.valueOf(key), "up", -1));
		trendsDAO.updateNum(map("fieldName", "up_num", "refId", String.valueOf(key), "up", -1));
		trendsDAO.updateNum(map("fieldName", "up_num", "refId", String.valueOf(key), "up", -1));
		// Two ups and then three downs go 2, 1, 0, and the third down stays at 0 rather than
		// reaching -1.
		Assert.assertEquals(Long.valueOf(0), resource.getById(id).getUpNum());
	}
}
