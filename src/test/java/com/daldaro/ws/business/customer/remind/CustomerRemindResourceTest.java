/*
 * Tests the remind resource. Two reminders for a new customer are created through create2, and one
 * gets content through update. The paged list, count, plain list and map list are each expected to
 * see both reminders.
 */
package com.daldaro.ws.business.customer.remind;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.remind.resource.CustomerRemindResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/remind: create, read back, update, list with paging, count.
 */
public class CustomerRemindResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerRemindResource resource;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		// The two reminders differ in refId and refName; refCustomerId is the same for both.
		Map created = resource.create2(map("customerId", key, "refId", 5L, "refType", 1, "refName", "n1", "refCustomerId", 22L));
		resource.create2(map("customerId", key, "refId", 6L, "refType", 1, "refName", "n2", "refCustomerId", 22L));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("n1", resource.getById(id).getRefName());

		// Only refContent is sent; the read below expects it to be stored.
		Assert.assertTrue(resource.update(map("id", id, "refContent", "c")).getResponseStatus());
		Assert.assertEquals("c", resource.getById(id).getRefContent());

		// Skipping one of two rows at a page size of 1 leaves one item and a total of 2.
		Page page = resource.getPageList(json("customerId", key, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", key)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerId", key)).size());
		// A page that starts at 0 with room for 10 holds both rows, returned under responseData
		// and data_list.
		Map mapList = resource.getMapList(json("customerId", key, "firstResult", 0, "maxResult", 10));
		Assert.assertEquals(2, ((java.util.List) ((Map) mapList.get("responseData")).get("data_list")).size());
	}
}
