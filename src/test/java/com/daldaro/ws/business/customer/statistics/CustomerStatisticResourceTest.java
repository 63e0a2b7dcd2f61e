package com.daldaro.ws.business.customer.statistics;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.statistics.resource.CustomerStatisticResource;
import com.daldaro.ws.business.customer.trends.resource.CustomerTrendsResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/customerStatistic: one row per customer, keyed by the customer id; customerStat recounts it.
 */
public class CustomerStatisticResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerStatisticResource resource;

	@Autowired
	CustomerTrendsResource trendsResource;

	@Test
	public void createReadUpdateListRecount() {
		long customerId = unique();
		BaseResponseObject created = resource.create(map("customerId", customerId, "fansNum", 3L));
		resource.create(map("customerId", customerId + 1, "fansNum", 5L));
		Assert.assertTrue(created.getResponseStatus());
		Assert.assertEquals(Long.valueOf(customerId), created.getResponsePk());
		Assert.assertEquals(Long.valueOf(3), resource.getById(customerId).getFansNum());
		Assert.assertEquals(Long.valueOf(0), resource.getById(customerId).getTrendsNum());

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
		Assert.assertEquals(Long.valueOf(4), resource.getById(customerId).getFansNum());

		trendsResource.create(map("customerId", customerId, "trendType", 1, "trendContent", "t", "opId", "0"));
		Assert.assertEquals(Boolean.TRUE, resource.customerStat(map()).get("responseStatus"));
		Assert.assertEquals(Long.valueOf(1), resource.getById(customerId).getTrendsNum());
	}
}
