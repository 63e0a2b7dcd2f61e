/*
 * Runs the customer base info resource through create, read, partial update, paging, count, list
 * and the search queries. The rows use the customer id as their key, and their nicknames share a
 * prefix.
 */
package com.daldaro.ws.business.customerbaseinfo;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customerbaseinfo.resource.CustomerBaseinfoResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/baseinfo: one row per customer, keyed by the customer id; search by nickname.
 */
public class CustomerBaseinfoResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerBaseinfoResource resource;

	@Test
	public void createReadUpdateListSearch() throws Exception {
		long customerId = unique();
		String nickname = "Nick" + customerId;
		BaseResponseObject created = resource.create(map("customerId", customerId, "nickname", nickname, "sex", "M"));
		resource.create(map("customerId", customerId + 1, "nickname", nickname + "b"));
		Assert.assertTrue(created.getResponseStatus());
		// The primary key returned by create is the customer id handed in, not a generated one.
		Assert.assertEquals(Long.valueOf(customerId), created.getResponsePk());
		Assert.assertEquals(nickname, resource.getById(customerId).getNickname());

		Assert.assertTrue(resource.update(map("customerId", customerId, "signature", "sig")).getResponseStatus());
		CustomerBaseinfo changed = resource.getById(customerId);
		Assert.assertEquals("sig", changed.getSignature());
		// Sex set at create survives an update that only sends signature, so update leaves absent
		// fields alone.
		Assert.assertEquals("M", changed.getSex());

		// The nickname filter matches both "Nick<id>" and "Nick<id>b", so it isn't an exact match;
		// the total is 2 while the one-row window holds 1.
		Page page = resource.getPageList(json("nickname", nickname, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("nickname", nickname)).intValue());
		Assert.assertEquals(1, resource.getList(json("customerId", customerId + 1)).size());

		Assert.assertEquals(2, resource.getSearchCount(json("nickname", nickname)).intValue());
		// Search pages by page and pageSize. Page 2 of size 1 is the second match, and it is the
		// first-created row, so the search order puts customerId + 1 ahead of it.
		Page found = resource.getSearchPageList(json("nickname", nickname, "page", 2, "pageSize", 1));
		Assert.assertEquals(1, found.getItems().size());
		Assert.assertEquals(2, found.getTotal());
		Assert.assertEquals(Long.valueOf(customerId), ((Map) found.getItems().get(0)).get("customerId"));
	}
}
