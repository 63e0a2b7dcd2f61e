/*
 * Runs the user log resource through create, read, update, paging, count and list with no filter
 * fields, so totals are checked relative to the whole table.
 */
package com.daldaro.ws.business.log.user;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.user.resource.LogUserResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/user: the jobs of its log resources through the program's chain.
 */
public class LogUserResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogUserResource userResource;

	/** LogUserResource: create two, read back, update, page, count, list */
	@Test
	public void logUser() throws Exception {
		Long id = pk(userResource.create(map()));
		pk(userResource.create(map()));
		Assert.assertEquals(id, userResource.getById(id).getId());
		Assert.assertTrue(ok(userResource.update(map("id", id))));
		// Page size 1 returns one item, while the total reflects every row in the table and is
		// matched against getCount with the same empty filter.
		Page page = userResource.getPageList(json("firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(userResource.getCount(json()).intValue(), page.getTotal());
		Assert.assertTrue(page.getTotal() >= 2);
		Assert.assertEquals(1, userResource.getList(json("id", id)).size());
	}
}
