/*
 * Tests the caos info resource by creating two records for a new refCustomerId, changing one, and
 * checking the single read, the paged list, the plain list and the count. The nanoTime key keeps
 * these two rows apart from all others, so the totals are exactly 2.
 */
package com.daldaro.ws.business.customer.infoCaos;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.infoCaos.resource.CustomerInfoCaosResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/info/caos: create, read back, update, list by refCustomerId with paging, count.
 */
public class CustomerInfoCaosResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerInfoCaosResource resource;

	/**
	 * Builds the request map for create; refCustomerId and password are the only fields the test
	 * sets.
	 */
	private Map item(long refCustomerId, String password) {
		Map map = new HashMap();
		map.put("refCustomerId", refCustomerId);
		map.put("password", password);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long refCustomerId = System.nanoTime();
		BaseResponseObject created = resource.create(item(refCustomerId, "pw-a"));
		resource.create(item(refCustomerId, "pw-b"));
		Assert.assertTrue(created.getResponseStatus());
		// The primary key comes back on the response object and is used for every later read.
		Long id = created.getResponsePk();
		Assert.assertEquals("pw-a", resource.getById(id).getPassword());

		Map change = new HashMap();
		change.put("id", id);
		change.put("password", "pw-c");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("pw-c", resource.getById(id).getPassword());

		String query = "{\"refCustomerId\":" + refCustomerId;
		// With one row per page and one row skipped, one item remains; the test expects pageIndex
		// 2, the second page, and a total of 2.
		Page page = resource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, resource.getList(query + "}").size());
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());
	}
}
