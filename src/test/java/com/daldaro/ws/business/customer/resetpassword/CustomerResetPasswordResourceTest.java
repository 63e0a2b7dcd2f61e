/*
 * Exercises the reset-password resource through two records for one customer key: the first is
 * created, read back and updated, then both are found by a paged list, a count and a plain list.
 * Every filter uses that same key, so each count of two relies on no other row carrying it.
 */
package com.daldaro.ws.business.customer.resetpassword;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.resetpassword.resource.CustomerResetPasswordResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/resetpassword: create, read back, update, list with paging, count.
 */
public class CustomerResetPasswordResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerResetPasswordResource resource;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		// The first record sets applyTime to "true" and the second sets neither time nor isValid.
		// The last assert shows the second, created without isValid, is the one still counted as
		// valid.
		BaseResponseObject created = resource.create(map("customerId", key, "customerEmail", "r@example.com", "validCode", "abc", "typeId", 1, "applyTime", "true"));
		resource.create(map("customerId", key, "validCode", "def", "typeId", 1));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("abc", resource.getById(id).getValidCode());

		// Passing confirmTime as "true" gives a non-null confirm time, checked further down, while
		// isValid is set to 0 in the same call.
		Assert.assertTrue(resource.update(map("id", id, "isValid", 0, "confirmTime", "true")).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(0), resource.getById(id).getIsValid());

		Page page = resource.getPageList(json("customerId", key, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", key)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerId", key)).size());
		Assert.assertNotNull(resource.getById(id).getApplyTime());
		Assert.assertNotNull(resource.getById(id).getConfirmTime());
		Assert.assertEquals(1, resource.getCount(json("customerId", key, "isValid", 1)).intValue());
	}
}
