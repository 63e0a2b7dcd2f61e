/*
 * Tests the patent resource on two records for a new customer, one with a year-month patent time
 * and one bare, and then checks the read, update, paged and plain lists, count and delete by id.
 * Year-month times are expected back with day 01 appended.
 */
package com.daldaro.ws.business.customer.patent;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.patent.resource.CustomerPatentResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * CustomerPatentResource: create, read back, update, list with paging, count, delete.
 */
public class CustomerPatentResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerPatentResource resource;

	@Test
	public void createReadUpdateListDelete() {
		long customerId = unique();
		// "2018-04" is expected back as "2018-04-01".
		Map created = resource.create(map("customerId", customerId, "patentTime", "2018-04"));
		// The second record carries only the customer id, yet it still counts in every query
		// below.
		Map created2 = resource.create(map("customerId", customerId));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("2018-04-01", resource.getById(id).getPatentTime());

		// The update moves the time to "2017-01", which reads back through the map form as
		// "2017-01-01".
		Assert.assertEquals(Boolean.TRUE, resource.update(map("id", id, "patentTime", "2017-01")).get("responseStatus"));
		Map bo = (Map) ((Map) resource.getMapById(json("id", id)).get("responseData")).get("bo_data");
		Assert.assertEquals("2017-01-01", bo.get("patentTime"));

		// With two rows, skipping one at a page size of 1 leaves one item and a total of 2.
		Page page = resource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", customerId)).intValue());
		List dataList = (List) ((Map) resource.getMapList(json("customerId", customerId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());

		// Deleting the bare second record leaves one.
		Assert.assertEquals(Boolean.TRUE, resource.delete(map("id", created2.get("responsePk"))).get("responseStatus"));
		Assert.assertEquals(1, resource.getList(json("customerId", customerId)).size());
	}
}
