/*
 * Tests the email check resource: two records for a customer id from System.nanoTime, the first
 * read back and its email changed, then page, list and count queries over that customer.
 */
package com.daldaro.ws.business.customer.check;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.check.resource.CustomerCheckEmailResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/check/email: create, read back, update, list by customerId with paging, count.
 */
public class CustomerCheckEmailResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerCheckEmailResource resource;

	/**
	 * validCode is fixed; only the email differs between the two records.
	 */
	private Map item(long customerId, String email) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("email", email);
		map.put("validCode", "v1");
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		BaseResponseObject created = resource.create(item(customerId, "a@example.org"));
		resource.create(item(customerId, "b@example.org"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("a@example.org", resource.getById(id).getEmail());

		Map change = new HashMap();
		change.put("id", id);
		change.put("email", "c@example.org");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("c@example.org", resource.getById(id).getEmail());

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
