/*
 * Exercises the customer fund resource's v2 calls. Create and update take a bare year and store it
 * as January 1 of that year. The test then reads through getMapById, lists, pages and deletes by
 * customer.
 */
package com.daldaro.ws.business.customer.fund;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.fund.resource.CustomerFundResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/fund/v2: create (year to date), update, read back, list by customer, page, delete.
 */
public class CustomerFundResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerFundResource resource;

	private Map item(long customerId, String year) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("approvalTime", year);
		return map;
	}

	@Test
	public void createUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		// "2015" is stored as "2015-01-01".
		Map created = resource.create(item(customerId, "2015"));
		resource.create(item(customerId, "2016"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("2015-01-01", resource.getById(id).getApprovalTime());

		// The change reuses item, so the update sends a bare year too, and "2014" reads back as
		// "2014-01-01".
		Map change = item(customerId, "2014");
		change.put("id", id);
		resource.update(change);
		// getMapById puts the single row under responseData as bo_data, not in a data_list.
		Map byId = (Map) ((Map) resource.getMapById("{\"id\":" + id + "}").get("responseData")).get("bo_data");
		Assert.assertEquals("2014-01-01", byId.get("approvalTime"));

		String query = "{\"customerId\":" + customerId + "}";
		List<Map> dataList = (List<Map>) ((Map) resource.getMapList(query).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
		// One row per page out of a total of 2.
		Page page = resource.getPageList("{\"customerId\":" + customerId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());

		Map delete = new HashMap();
		delete.put("id", id);
		// After deleting by id, getCount and getList both see one row.
		resource.delete(delete);
		Assert.assertEquals(1, resource.getCount(query).intValue());
		Assert.assertEquals(1, resource.getList(query).size());
	}
}
