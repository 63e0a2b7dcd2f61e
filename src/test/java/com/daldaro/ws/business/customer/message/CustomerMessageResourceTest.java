/*
 * Tests the message resource. Two messages go to one new customer, one is marked read, and then
 * lists, counts, the map read, delete by resource and the group list are checked. The steps run in
 * this order because each later step counts the rows that the earlier ones left.
 */
package com.daldaro.ws.business.customer.message;

import com.comm.model.CustomerMessage;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.message.resource.CustomerMessageResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/message/v2: create, read back, mark read, list with paging, count, delete by resource.
 */
public class CustomerMessageResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerMessageResource resource;

	/**
	 * The sender is customerId + 1, so sender and receiver differ; refId is the only field that
	 * tells the two messages apart.
	 */
	private Map message(long customerId, long refId) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("sendCustomerId", customerId + 1);
		map.put("refId", refId);
		map.put("messageType", 1);
		map.put("resourceType", 1);
		map.put("opType", 1);
		return map;
	}

	@Test
	public void createReadMarkReadListDelete() throws Exception {
		long customerId = System.nanoTime();
		Map created = resource.create(message(customerId, 31));
		resource.create(message(customerId, 32));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		CustomerMessage message = resource.getById(id);
		Assert.assertEquals(0, message.getIsRead().intValue());
		Assert.assertNull(message.getReadTime());

		// An update that carries only id and visitSiteId is expected to set isRead to 1 and fill
		// readTime.
		Map read = new HashMap();
		read.put("id", id);
		read.put("visitSiteId", "1");
		Assert.assertEquals(Boolean.TRUE, resource.update(read).get("responseStatus"));
		Assert.assertEquals(1, resource.getById(id).getIsRead().intValue());
		Assert.assertNotNull(resource.getById(id).getReadTime());

		String query = "{\"customerId\":" + customerId;
		// Starting at row 0 with room for 1 returns one of the two messages, while the total still
		// counts both.
		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		// After one of the two messages is marked read, filtering on isRead 0 counts 1.
		Assert.assertEquals(1, resource.getCount(query + ",\"isRead\":0}").intValue());
		Map byId = (Map) ((Map) resource.getMapById("{\"id\":" + id + "}").get("responseData")).get("bo_data");
		Assert.assertNotNull(byId);

		// Delete matches resourceId 32 with resourceType 1 for this customer; the test expects the
		// message with refId 32 to leave the isValid 1 list and the message with refId 31 to
		// remain.
		Map delete = new HashMap();
		delete.put("customerId", customerId);
		delete.put("resourceId", 32);
		delete.put("resourceType", 1);
		resource.delete(delete);
		List<CustomerMessage> left = resource.getList(query + ",\"isValid\":1}");
		Assert.assertEquals(1, left.size());
		Assert.assertEquals(id, left.get(0).getId());

		// A third message on refId 31 from another sender; the test expects the group count to be
		// 1.
		Map other = message(customerId, 31);
		other.put("sendCustomerId", customerId + 2);
		resource.create(other);
		Assert.assertEquals(1, ((Map) resource.getMapGroupList(query + "}").get("responseData")).get("groupCount"));
	}
}
