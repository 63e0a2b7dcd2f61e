/*
 * Exercises the site-template log resource on two rows that share one mark in tplPath, so each
 * query filtered by that mark sees just those rows and exact totals can be asserted.
 */
package com.daldaro.ws.business.log.site;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.site.resource.LogSiteTplResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/site/tpl: the jobs of its log resources through the program's chain.
 */
public class LogSiteResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogSiteTplResource siteTplResource;

	/** LogSiteTplResource: create two, read back, update, page, count, list */
	@Test
	public void logSiteTpl() throws Exception {
		String mark = mark();
		Long id = pk(siteTplResource.create(map("tplPath", mark, "refId", 7L)));
		pk(siteTplResource.create(map("tplPath", mark, "refId", 8L)));
		Assert.assertEquals(mark, siteTplResource.getById(id).getTplPath());
		// The update sends only id and refId; the re-read of tplPath below shows that fields left
		// out of the map keep their stored value.
		Assert.assertTrue(ok(siteTplResource.update(map("id", id, "refId", 9L))));
		Assert.assertEquals(Long.valueOf(9), siteTplResource.getById(id).getRefId());
		Assert.assertEquals(mark, siteTplResource.getById(id).getTplPath());
		// Offset 1 with page size 1 selects the second of the two rows; the page index is offset /
		// size + 1 = 2, while the total still counts both rows.
		Page page = siteTplResource.getPageList(json("tplPath", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, siteTplResource.getCount(json("tplPath", mark)).intValue());
		Assert.assertEquals(2, siteTplResource.getList(json("tplPath", mark)).size());
	}
}
