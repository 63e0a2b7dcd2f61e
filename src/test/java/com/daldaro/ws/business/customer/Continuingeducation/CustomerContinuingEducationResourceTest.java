/*
 * Tests the continuing-education resource through its create2 and update2 entry points, which take
 * and return plain maps. Two entries are made for a customer id from System.nanoTime, one is
 * updated and read back, the list and page queries see both, and after a delete the count drops to
 * one.
 */
package com.daldaro.ws.business.customer.Continuingeducation;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.Continuingeducation.resource.CustomerContinuingEducationResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/continuingEducation: v2 create, update, read back, list by customer, page, delete.
 */
public class CustomerContinuingEducationResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerContinuingEducationResource resource;

	/**
	 * endTime is fixed; only customerId and startTime vary between the two entries.
	 */
	private Map item(long customerId, String start) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("startTime", start);
		map.put("endTime", "2019-06");
		return map;
	}

	@Test
	public void createUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		Map created = resource.create2(item(customerId, "2015-09"));
		resource.create2(item(customerId, "2017-09"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// create2 answers with a map, so the status and new id are read by key.
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("2015-09", resource.getById(id).getStartTime());

		Map change = new HashMap();
		change.put("id", id);
		change.put("endTime", "2020-01");
		// update2's return value is not checked; the read-back below verifies the change.
		resource.update2(change);
		Assert.assertEquals("2020-01", resource.getById(id).getEndTime());

		String query = "{\"customerId\":" + customerId + "}";
		// The rows sit under responseData and then data_list in the map-list answer.
		List<Map> dataList = (List<Map>) ((Map) resource.getMapList(query).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
		Page page = resource.getPageList("{\"customerId\":" + customerId + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());

		Map delete = new HashMap();
		delete.put("id", id);
		resource.delete(delete);
		Assert.assertEquals(1, resource.getCount(query).intValue());
	}
}
