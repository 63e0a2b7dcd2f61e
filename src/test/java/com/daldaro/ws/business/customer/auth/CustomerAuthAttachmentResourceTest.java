/*
 * Tests the auth attachment resource. The first test creates two attachments of different types
 * for a per-run customer, updates one and checks the list, page, count and map-list queries. The
 * second creates two pending attachments (isValid 9) of the same type and expects only the newer
 * one to remain.
 */
package com.daldaro.ws.business.customer.auth;

import com.comm.model.CustomerAuthAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthAttachmentResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/auth/attachment: create, read back, update, list by customer with paging, count, formatted list.
 */
public class CustomerAuthAttachmentResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerAuthAttachmentResource resource;

	/**
	 * attFormat is fixed; customer, type and path vary between calls.
	 */
	private Map item(long customerId, int attType, String attPath) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("attType", attType);
		map.put("attPath", attPath);
		map.put("attFormat", "jpg");
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		BaseResponseObject created = resource.create(item(customerId, 1, "/auth/a.jpg"));
		resource.create(item(customerId, 2, "/auth/b.jpg"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("/auth/a.jpg", resource.getById(id).getAttPath());

		Map change = new HashMap();
		change.put("id", id);
		// The update body carries customerId along with the row id.
		change.put("customerId", customerId);
		change.put("attCode", "C-1");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("C-1", resource.getById(id).getAttCode());

		String query = "{\"customerId\":" + customerId;
		// The page holds one row while its total counts both.
		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getList(query + "}").size());
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());
		// The rows sit under responseData and then data_list in the map-list answer.
		List<Map> dataList = (List<Map>) ((Map) resource.getMapList(query + "}").get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
	}

	/** a new attachment replaces the customer's pending one (isValid 9) of the same type */
	@Test
	public void pendingOfSameTypeIsReplaced() throws Exception {
		long customerId = System.nanoTime();
		Map first = item(customerId, 3, "/cert/old.jpg");
		first.put("isValid", 9);
		resource.create(first);
		Map second = item(customerId, 3, "/cert/new.jpg");
		second.put("isValid", 9);
		resource.create(second);
		// Filtering by attType 3 returns one row holding the second path, so the first pending row
		// no longer shows under that type.
		List<CustomerAuthAttachment> list = resource.getList("{\"customerId\":" + customerId + ",\"attType\":3}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals("/cert/new.jpg", list.get(0).getAttPath());
	}
}
