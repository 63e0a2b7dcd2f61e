/*
 * Walks one customer's queue entries through the queue resource. Two entries are added and the
 * first is moved to opState 1, so waiting-entry queries find only the second. Deleting that entry
 * leaves one entry for the customer.
 */
package com.daldaro.ws.business.queue;

import com.comm.model.QueueCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.queue.resource.QueueCustomerResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /queue/customer: the customer work queue (new entries wait with opState 0; delete removes one by id).
 */
public class QueueResourcesTest extends BaseInterfaceTest {

	@Autowired
	QueueCustomerResource resource;

	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void customerQueue() {
		// A nanoTime customerId keeps this run's entries apart in every customer filter.
		long customer = System.nanoTime();
		// queueType goes in as a string and reads back as Integer 1.
		Long first = pk(resource.create(map("customerId", customer, "queueType", "1")));
		Long second = pk(resource.create(map("customerId", customer, "refId", 7, "queueType", "5")));
		QueueCustomer read = resource.getById(first);
		Assert.assertEquals(Integer.valueOf(0), read.getOpState());
		Assert.assertEquals(Integer.valueOf(1), read.getQueueType());

		Assert.assertTrue(resource.update(map("id", first, "opState", 1)).getResponseStatus());
		// After its update, the first entry fails the opState 0 filter, so the list starts with
		// the second entry and the total is 1.
		String waiting = "{\"customerId\":" + customer + ",\"opState\":0";
		Assert.assertEquals(second, resource.getList(waiting + "}").get(0).getId());
		Assert.assertEquals(1, resource.getPageList(waiting + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		// Without opState in the filter, both entries still count.
		Assert.assertEquals(Integer.valueOf(2), resource.getCount("{\"customerId\":" + customer + "}"));

		Assert.assertTrue(resource.delete(map("id", second)).getResponseStatus());
		Assert.assertNull(resource.getById(second));
		Assert.assertEquals(Integer.valueOf(1), resource.getCount("{\"customerId\":" + customer + "}"));
	}
}
