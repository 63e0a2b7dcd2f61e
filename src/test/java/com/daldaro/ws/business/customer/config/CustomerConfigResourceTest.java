/*
 * Exercises the customer config resource: create, read back, update, paged list and count, all
 * scoped by a fresh customer id.
 */
package com.daldaro.ws.business.customer.config;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.config.resource.CustomerConfigResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/config: create, read back, update, list by customer with paging, count.
 */
public class CustomerConfigResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerConfigResource resource;

	private Map item(long customerId) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("configKey", "lang");
		map.put("configValue", "zh");
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		BaseResponseObject created = resource.create(item(customerId));
		// A second identical create gives the customer two rows.
		resource.create(item(customerId));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("zh", resource.getById(id).getConfigValue());

		// The update carries every field of item with customerId + 1, so it moves the row to that
		// customer, whose count becomes 1.
		Map change = item(customerId + 1);
		change.put("id", id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(1, resource.getCount("{\"customerId\":" + (customerId + 1) + "}").intValue());

		String query = "{\"customerId\":" + customerId;
		// The move left one row under customerId; this create brings it back to two, which the
		// total of 2 and the 1-item page check.
		resource.create(item(customerId));
		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getList(query + "}").size());
	}
}
