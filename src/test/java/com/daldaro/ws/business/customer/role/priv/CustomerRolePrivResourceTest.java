/*
 * Checks the role-privilege resource starting from an empty create. The returned key is read back,
 * an update naming only the id succeeds, and both a count and a five-row page filtered by that id
 * find the one row.
 */
package com.daldaro.ws.business.customer.role.priv;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.customer.role.priv.resource.CustomerRolePrivResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/role/priv: create, read back by id, update with only the id, list and count.
 */
public class CustomerRolePrivResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerRolePrivResource resource;

	@Test
	public void createReadList() {
		// No fields are given, so the create must succeed on defaults alone, and the returned id
		// is the only value the test can check.
		Map created = resource.create(map());
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals(id, resource.getById(id).getId());
		Assert.assertEquals(Boolean.TRUE, resource.update(map("id", id)).get("responseStatus"));
		Assert.assertEquals(1, resource.getCount(json("id", id)).intValue());
		Assert.assertEquals(1, resource.getPageList(json("id", id, "firstResult", 0, "maxResult", 5)).getItems().size());
	}
}
