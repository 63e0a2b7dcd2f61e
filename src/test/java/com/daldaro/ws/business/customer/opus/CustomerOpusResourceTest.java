/*
 * Tests the opus resource on two records for a new customer, one with year-only times and one with
 * no times, and then checks the read, update, paged and plain lists, count and delete by id.
 * Year-only times are expected back padded to the first of January.
 */
package com.daldaro.ws.business.customer.opus;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.opus.resource.CustomerOpusResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * CustomerOpusResource: create, read back, update, list with paging, count, delete.
 */
public class CustomerOpusResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerOpusResource resource;

	@Test
	public void createReadUpdateListDelete() {
		long customerId = unique();
		// "2019" is expected back as "2019-01-01".
		Map created = resource.create(map("customerId", customerId, "startTime", "2019", "endTime", "2020"));
		// A second record with only the customer id; the list and count below include it, and it
		// is deleted at the end.
		Map created2 = resource.create(map("customerId", customerId));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("2019-01-01", resource.getById(id).getStartTime());

		Assert.assertEquals(Boolean.TRUE, resource.update(map("id", id, "endTime", "2022")).get("responseStatus"));
		// getMapById returns the record as a map under responseData and bo_data; endTime "2022"
		// reads back as "2022-01-01".
		Map bo = (Map) ((Map) resource.getMapById(json("id", id)).get("responseData")).get("bo_data");
		Assert.assertEquals("2022-01-01", bo.get("endTime"));

		// With two rows, skipping one at a page size of 1 leaves one item and a total of 2.
		Page page = resource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", customerId)).intValue());
		List dataList = (List) ((Map) resource.getMapList(json("customerId", customerId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());

		// Deleting the bare record leaves only the first.
		Assert.assertEquals(Boolean.TRUE, resource.delete(map("id", created2.get("responsePk"))).get("responseStatus"));
		Assert.assertEquals(1, resource.getList(json("customerId", customerId)).size());
	}
}
