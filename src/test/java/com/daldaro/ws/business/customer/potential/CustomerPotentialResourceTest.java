/*
 * Tests the potential-customer resource. Two records with a shared send time are created and one
 * has its status changed. The paged list, count and plain list are then filtered by that send
 * time, which is the only value that groups the two rows.
 */
package com.daldaro.ws.business.customer.potential;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.potential.resource.CustomerPotentialResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/potential: create, read back, update, list with paging, count.
 */
public class CustomerPotentialResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerPotentialResource resource;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		// both rows share a send time no other test uses
		String stamp = new java.sql.Timestamp(key / 1000 * 1000).toString().substring(0, 19);
		// The e-mail addresses embed the key, so the two rows differ from each other and from
		// other runs.
		BaseResponseObject created = resource.create(map("email", "a" + key + "@example.com", "sendStatus", 0, "sendTime", stamp));
		resource.create(map("email", "b" + key + "@example.com", "sendStatus", 0, "sendTime", stamp));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(Integer.valueOf(0), resource.getById(id).getSendStatus());

		// Only sendStatus changes, from 0 to 1.
		Assert.assertTrue(resource.update(map("id", id, "sendStatus", 1)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getSendStatus());

		// Filtering by the stamp finds both rows; skipping one at a page size of 1 leaves one.
		Page page = resource.getPageList(json("sendTime", stamp, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("sendTime", stamp)).intValue());
		Assert.assertEquals(2, resource.getList(json("sendTime", stamp)).size());
	}
}
