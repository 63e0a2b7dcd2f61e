/*
 * Runs one pass of create, read, update and query calls against the share-url log resource. It
 * sends no filter fields, so its query checks compare against the whole table rather than fixed
 * totals.
 */
package com.daldaro.ws.business.log.share;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.share.resource.LogShareUrlResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/share/url: the jobs of its log resources through the program's chain.
 */
public class LogShareResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogShareUrlResource shareUrlResource;

	/** LogShareUrlResource: create two, read back, update, page, count, list */
	@Test
	public void logShareUrl() throws Exception {
		Long id = pk(shareUrlResource.create(map()));
		pk(shareUrlResource.create(map()));
		Assert.assertEquals(id, shareUrlResource.getById(id).getId());
		Assert.assertTrue(ok(shareUrlResource.update(map("id", id))));
		Page page = shareUrlResource.getPageList(json("firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		// With an empty filter the page total is the row count of the whole table, which is why it
		// is checked against getCount and only bounded below rather than fixed.
		Assert.assertEquals(shareUrlResource.getCount(json()).intValue(), page.getTotal());
		Assert.assertTrue(page.getTotal() >= 2);
		Assert.assertEquals(1, shareUrlResource.getList(json("id", id)).size());
	}
}
