/*
 * Tests the auth process resource: two process records for a customer id from System.nanoTime, the
 * first read back and its reason changed, then page, list and count queries over that customer.
 */
package com.daldaro.ws.business.customer.auth;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthProcessResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/auth/process: create, read back, update, list by customerId with paging, count.
 */
public class CustomerAuthProcessResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerAuthProcessResource resource;

	/**
	 * authType is fixed; only the reason differs between the two records.
	 */
	private Map item(long customerId, String reason) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("reason", reason);
		map.put("authType", 1);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		BaseResponseObject created = resource.create(item(customerId, "first"));
		resource.create(item(customerId, "second"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("first", resource.getById(id).getReason());

		Map change = new HashMap();
		change.put("id", id);
		change.put("reason", "changed");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("changed", resource.getById(id).getReason());

		// Left open so paging fields or a closing brace can be appended.
		String query = "{\"customerId\":" + customerId;
		Page page = resource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// Skipping one row with one row per page lands on page 2.
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, resource.getList(query + "}").size());
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());
	}
}
